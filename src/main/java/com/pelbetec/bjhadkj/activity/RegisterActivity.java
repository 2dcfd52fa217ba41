/*
 * Collects a username and a password entered twice, checks them locally, then sends a
 * RegisterUserDto through ApiClient. The checks run in order and stop at the first failure with a
 * toast: username length, then password length, then password characters, then whether the two
 * passwords match. On success the activity hands the username and password back to its caller as
 * extras with RESULT_OK and finishes.
 */
package com.pelbetec.bjhadkj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelbetec.bjhadkj.base.BaseActivity;
import com.pelbetec.bjhadkj.databinding.ActivityRegisterBinding;
import com.pelbetec.bjhadkj.util.ToastUtil;
import com.pelbetec.bjhadkj.request.ApiClient;
import com.pelbetec.bjhadkj.request.ResultCallback;
import com.braleto.sdjj282.net.ApiResponse;
import com.pelbetec.network.common.dto.RegisterUserDto;
import com.zalroro.siweisjdt.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 注册
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    private void onRegisterClick(View v) {
        register();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private Boolean hasSpecialCharacter(String text) {
        // The class matches one ASCII or full-width punctuation character. find() returns true if
        // any position matches, so "abc!123" is rejected. Letters, digits and characters missing
        // from the class, such as underscore, pass.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        return m.find();
    }

    private void register() {
        String username = viewBinding.etUsername.getText().toString().trim();
        String password = viewBinding.etPassword.getText().toString().trim();
        String passwordConfirm = viewBinding.etPasswordConfirm.getText().toString().trim();
        // Lengths count UTF-16 chars after trim. "ab" (2) fails, "abc" (3) passes, and a 12-char
        // name fails.
        if (username.length() < 3 || username.length() > 11) {
            ToastUtil.show("请输入3-11位的用户名");
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            ToastUtil.show("请输入6-16位的密码");
            return;
        }
        if (hasSpecialCharacter(password)) {
            ToastUtil.show("密码只能输入字母和数字");
            return;
        }
        // Both sides were trimmed, so trailing spaces typed in only one field still count as a
        // match.
        if (!password.equals(passwordConfirm)) {
            ToastUtil.show("两次输入的密码不一致");
            return;
        }
        ApiClient.request(context, true,
                ApiClient.getApiService().register(new RegisterUserDto(username, password)),
                new ResultCallback<ApiResponse>() {

                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtil.show("注册成功！");
                        Intent intent = new Intent();
                        // The fields are read again here, untrimmed, instead of reusing the values
                        // checked above.
                        intent.putExtra("username", viewBinding.etUsername.getText().toString());
                        intent.putExtra("password", viewBinding.etPassword.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
        );
    }

    @Override
    protected void initView() {
        setTitle("用户注册");
        viewBinding.btnRegister.setOnClickListener(this::onRegisterClick);
        viewBinding.llReturn.setOnClickListener(this::onBackClick);
        viewBinding.ivClose.setOnClickListener(this::onCloseClick);
    }
}
