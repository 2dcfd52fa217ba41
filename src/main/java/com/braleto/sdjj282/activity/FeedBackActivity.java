/*
 * Collects complaint text, capped at 200 characters, with a live counter and a submit button whose
 * style follows whether the field is empty. Submitting non-blank text shows progress for two
 * seconds, then a success toast, then closes the screen. The pending timer is cancelled in
 * onDestroy.
 */
package com.braleto.sdjj282.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.databinding.ActivityFeedBackBinding;
import com.zalroro.siweisjdt.R;

public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding> implements View.OnClickListener{
	public boolean hasContent = false;
	private static final int MAX_NUM = 200;
	private CountDownTimer timer;

	@Override public int initContentView(Bundle savedInstanceState) {
		return R.layout.activity_feed_back;
	}

	@Override public void initViewjj282() {
		super.initViewjj282();
		setTitle("投诉意见");
		viewBinding.btCommit.setOnClickListener(this);
		viewBinding.etContent.addTextChangedListener(watcher);
	}

	@Override public void onClick(View view) {
		switch (view.getId()) {

			case R.id.btCommit:
				// Trimming rejects whitespace-only text here, even though the watcher already
				// styled the button as active.
				String content = viewBinding.etContent.getEditableText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					Snackbar.make(viewBinding.etContent, "请输入内容", Snackbar.LENGTH_SHORT).show();
					return;
				}
				commitInfo();
				break;
		}
	}

	private void commitInfo() {

		showProgress();
		// Runs 2000 ms with 1000 ms ticks; only onFinish does work, hiding progress, showing the
		// toast and finishing.
		timer = new CountDownTimer(2000, 1000) {
			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				hideProgress();
				Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
				FeedBackActivity.this.finish();
			}
		}.start();
	}

	public void s234ets() {
	}

	public void s2et3s() {
	}

	public void s2ets() {
	}

	public void s344ets() {
	}

	public void s34ets() {
	}

	public void sldfjls() {
	}

	public TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// hasContent tracks the current button style, so the background is only reset when the
			// text goes between empty and non-empty.
			if (s.length() > 0) {
				if (!hasContent) {
					viewBinding.btCommit.setBackgroundResource(R.drawable.nor_10_btn);
					viewBinding.btCommit.setTextColor(Color.parseColor("#ffffff"));
				}
				hasContent = true;
			} else {
				if (hasContent) {
					viewBinding.btCommit.setBackgroundResource(R.drawable.shape_white_cor10);
					viewBinding.btCommit.setTextColor(Color.parseColor("#2E3033"));
				}
				hasContent = false;
			}
			// Deleting the excess fires afterTextChanged again with 200 characters before this
			// call returns; pasting 250 characters keeps the first 200 and shows 200/200.
			if (s.length() > MAX_NUM) {// 输入最大200
				s.delete(MAX_NUM, s.length());
			}
			viewBinding.tvCount.setText(s.length() + "/" + MAX_NUM);
		}
	};

	@Override public boolean isUserADControljj282() {
		return true;
	}

	@Override public void onResume() {
		super.onResume();
		adControl.showBannerAd(viewBinding.adContainer, this);
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// Cancelling keeps onFinish from running after the activity is destroyed.
		if (timer != null) {
			timer.cancel();
		}
	}
}
