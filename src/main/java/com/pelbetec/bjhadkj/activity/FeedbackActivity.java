/*
 * Collects a phone number and feedback text, checks them in order on the submit click, and then
 * runs commitInfo. commitInfo shows a progress indicator, waits two seconds on a CountDownTimer,
 * hides the indicator, clears both fields and shows a thank-you toast. A text watcher keeps a
 * character counter in step with the feedback field.
 */
package com.pelbetec.bjhadkj.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.pelbetec.bjhadkj.base.BaseActivity;
import com.pelbetec.bjhadkj.databinding.ActivityFeedbackBinding;
import com.pelbetec.bjhadkj.util.PhoneUtil;
import com.pelbetec.bjhadkj.util.ToastUtil;
import com.zalroro.siweisjdt.R;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> implements View.OnClickListener {
    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void commitInfo() {
        showProgress();
        // The timer runs 2000 ms with a 1000 ms tick, and onTick is empty, so only onFinish
        // matters. It fires on the thread that started the timer, here the UI thread, so it can
        // touch the views.
        new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hideProgress();
                viewBinding.phoneEdit.setText("");
                viewBinding.remarkEdit.setText("");
                Toast.makeText(FeedbackActivity.this, "提交成功，谢谢您的反馈！", Toast.LENGTH_SHORT).show();
            }
        }.start();
    }


    @Override
    protected void initView() {
        viewBinding.commitButton.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        setTitle("意见反馈");
        viewBinding.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200; for example, after 15 characters
                // the label reads "15/200".
                viewBinding.inputNumberText.setText(s.length() + "/200");
            }
        });
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void onClick(View v) {
        // The checks stop at the first failure: an empty phone number, then a number PhoneUtil
        // rejects, then empty feedback. commitInfo runs only when all three pass. Each value is
        // trimmed first, so input made only of spaces counts as empty.
        int id = v.getId();
        if (id == R.id.btCommit) {
            if (TextUtils.isEmpty(viewBinding.phoneEdit.getEditableText().toString().trim())) {
                viewBinding.phoneEdit.setError("");
                ToastUtil.show("请输入手机号码");
            } else if (!PhoneUtil.isPhoneNumber(viewBinding.phoneEdit.getEditableText().toString().trim())) {
                viewBinding.phoneEdit.setError("");
                ToastUtil.show("请输入正确的手机号码");
            } else if (TextUtils.isEmpty(viewBinding.remarkEdit.getEditableText().toString().trim())) {
                ToastUtil.show("请输入反馈内容");
            } else {
                commitInfo();
            }
        }
    }
}
