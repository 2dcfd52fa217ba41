/*
 * Shows a static about page with the title, a fixed version label, the app name, a support QQ
 * number taken from manifest metadata and a rounded app icon, and places an ad in adLinearLayout
 * each time the screen resumes.
 */
package com.braleto.sdjj282.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.databinding.ActivityAboutMeBinding;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class About282Activity extends BaseActivity<ActivityAboutMeBinding> {


    @Override
    public void initViewjj282() {
        super.initViewjj282();
        setTitle("关于我们");
        viewBinding.tvVersion.setText("V1.0.0");
        viewBinding.tvAppName.setText(PublicUtil.getAppName(this));
        // The number is read from the metadata key KEFU_QQ. String concatenation would render a
        // null result as the text null after the label.
        viewBinding.tvQq.setText("客服QQ：" + PublicUtil.metadata(this, "KEFU_QQ"));
        initIcon();
    }

    @Override
    public boolean isUserADControljj282() {
        return true;
    }

    private void initIcon() {
        int iconDrawable = PublicUtil.getIconDrawable(this);
        // Zero means no icon resource was resolved, so Glide is skipped and ivIcon keeps whatever
        // the layout gives it.
        if (iconDrawable != 0) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundedCorners(12));
            Glide.with(this).load(iconDrawable).apply(requestOptions).into(viewBinding.ivIcon);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the ad is requested again after returning
        // from another screen.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}
}
