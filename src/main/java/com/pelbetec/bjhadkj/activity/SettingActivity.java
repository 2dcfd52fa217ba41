/*
 * Shows the settings screen. The base activity inflates the layout that initContentView returns,
 * then initView titles the screen with the app name and puts a new SettingFragment into the
 * frameContent container.
 */
package com.pelbetec.bjhadkj.activity;

import android.os.Bundle;

import com.pelbetec.bjhadkj.base.BaseActivity;
import com.pelbetec.bjhadkj.databinding.ActivitySettingBinding;
import com.pelbetec.bjhadkj.fragment.SettingFragment;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {


    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        String appName = PublicUtil.getAppName(this);
        setTitle(appName);

        // The fragment is committed even after the activity's state has been saved, so the change
        // can be lost in that case instead of throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameContent, new SettingFragment())
                .commitAllowingStateLoss();
    }

}
