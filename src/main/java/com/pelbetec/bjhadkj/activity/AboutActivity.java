/*
 * Fills the about screen once the layout chosen in initContentView is in place. initView sets the
 * title, loads the launcher icon taken from the package info, shows the app name and a fixed "V3"
 * version label, and adds a support QQ number read from the KEFU_QQ metadata entry.
 */
package com.pelbetec.bjhadkj.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.pelbetec.bjhadkj.base.BaseActivity;
import com.pelbetec.bjhadkj.databinding.ActivityAboutBinding;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void initTitle() {
        setTitle("关于我们");
    }

    @Override
    protected void initView() {
        initTitle();
        ImageView ivIcon = findViewById(R.id.ivIcon);
        ivIcon.setImageResource(PublicUtil.getAppInfo(context).applicationInfo.icon);
        viewBinding.appNameText.setText(PublicUtil.getAppName(this));
        viewBinding.appVersionText.setText("V3");
        viewBinding.qqText.setText("客服QQ：" + PublicUtil.metadata(this, "KEFU_QQ"));

    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

}
