/*
 * Displays the calibration instructions layout under the title 校准说明. On each resume, it hands
 * adLinearLayout to the inherited adControl to show an ad.
 */
package com.braleto.sdjj282.activity;

import android.os.Bundle;

import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.databinding.ActivityAimDescriptionsBinding;
import com.zalroro.siweisjdt.R;

public class AimDescriptionsActivity282 extends BaseActivity<ActivityAimDescriptionsBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_aim_descriptions;
    }

    @Override
    public void initViewjj282() {
        super.initViewjj282();
        setTitle("校准说明");
    }

    @Override
    public boolean isUserADControljj282() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume, so the base class's resume work has finished before the ad
        // is requested.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}
}
