/*
 * Logs a user in with a name and password. onLogin checks the trimmed input and the agreement
 * checkbox, then sends a RegisterUserDto through ApiClient. On success it caches the credentials
 * and login data, posts a LoginSucceedEvent and closes. The register link opens RegisterActivity
 * for a result, and a returned username and password fill in the fields. The checkbox label
 * carries two clickable links that open the user agreement or the privacy policy.
 */
package com.pelbetec.bjhadkj.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braleto.sdjj282.activity.HttpPrivacy2Activity;
import com.pelbetec.bjhadkj.base.BaseActivity;
import com.pelbetec.bjhadkj.databinding.ActivityLoginBinding;
import com.pelbetec.bjhadkj.util.ToastUtil;
import com.pelbetec.bjhadkj.request.ApiClient;
import com.pelbetec.bjhadkj.request.ResultCallback;
import com.pelbetec.bjhadkj.event.LoginSucceedEvent;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.DataResponse;
import com.pelbetec.network.common.dto.RegisterUserDto;
import com.braleto.sdjj282.net.common.vo.LoginVO;
import com.zalroro.siweisjdt.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * The request code passed to startActivityForResult for registration; onActivityResult matches
     * it again.
     */
    public static int REGISTER_REQUEST_CODE = 1001;

    @Override
    protected void initView() {
        setTitle("立即登录");
        setTitleRight("注册");
        initProtocol();
        viewBinding.loginButton.setOnClickListener(this::onLoginClick);
        viewBinding.registerText.setOnClickListener(this::onRegisterClick);
    }

    private void onLoginClick(View view) {
        onLogin();
    }

    private void onRegisterClick(View view) {
        startActivityForResult(new Intent(context, RegisterActivity.class), REGISTER_REQUEST_CODE);
    }

    //    判断字符串中是否含有特殊字符
    private Boolean hasSpecialCharacter(String str) {
        // Returns true as soon as any one character of the bracketed set, ASCII or full-width
        // punctuation, appears anywhere in str. For example, "abc123" gives false and "abc@123"
        // gives true.
        Pattern compile = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        Matcher matcher = compile.matcher(str);
        return matcher.find();
    }

    private void initProtocol() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("同意《用户协议》和《隐私政策》");
        ClickableSpan userProtocol = new ClickableSpan() { // 设置第一个按钮
            @Override
            public void onClick(@NonNull View widget) {
                HttpPrivacy2Activity.startIntent(context, 1);
            }
        };
        ClickableSpan privacyPolicy = new ClickableSpan() { // 设置第二个按钮
            @Override
            public void onClick(@NonNull View widget) {
                HttpPrivacy2Activity.startIntent(context, 2);
            }
        };
        // The offsets index the 15-character text. Positions 0–1 are "同意", 2 up to 8 (end
        // exclusive) cover "《用户协议》", 8 is "和", and 9 to the end cover "《隐私政策》". Each link span
        // therefore includes its brackets.
        spannableStringBuilder.setSpan(userProtocol, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicy, 9, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.protocolCheckBox.setText(spannableStringBuilder);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#94F1C3")), 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#94F1C3")), 9, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick. Without
        // it the text is drawn but the links do not respond.
        viewBinding.protocolCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.protocolCheckBox.setText(spannableStringBuilder);
    }

    private void onLogin() {
        String userName = viewBinding.userNameEdit.getText().toString().trim();
        String password = viewBinding.passwordEdit.getText().toString().trim();
        // The checks run in order, and the first failure shows a toast and returns: name length
        // 3–11, password length 6–16, no listed symbol in the password, and the agreement box
        // ticked. Lengths are measured after trimming, so "  ab  " counts as 2 and is rejected.
        if (userName.length() < 3 || userName.length() > 11) {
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
        if (!viewBinding.protocolCheckBox.isChecked()) {
            ToastUtil.show("请先勾选同意用户协议和隐私政策");
            return;
        }
        // The success callback captures the same trimmed userName and password that were checked,
        // so the cache stores exactly what was sent.
        ApiClient.subscribeDataResponse(context, true, ApiClient.getService().login(new RegisterUserDto(userName, password)), new ResultCallback<DataResponse<LoginVO>>() {
            @Override
            public void onSuccess(DataResponse<LoginVO> response) {
                CacheUtils.setUserNamePassword(userName, password);
                CacheUtils.setLoginData(response.getData());
                EventBus.getDefault().post(new LoginSucceedEvent());
                LoginActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the registration request that carries an Intent is used. Each
        // extra is applied only if present, so a missing password leaves the password field as it
        // was.
        if (requestCode == REGISTER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String username = data.getStringExtra("username");
            String password = data.getStringExtra("password");
            if (username != null) {
                viewBinding.userNameEdit.setText(username);
            }
            if (password != null) {
                viewBinding.passwordEdit.setText(password);
            }
        }
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }
}
