/*
 * Shows a rounded QR code for the app and a share button, with an ad shown on each resume. Both
 * the QR content and the share action depend on the app_download_url config from
 * CacheUtils.getLoginData(). When that config is empty, sharing falls back to
 * ShareUtils.shareDefault; otherwise it uses ShareUtils.shareDownloadUrl.
 */
package com.braleto.sdjj282.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.bumptech.glide.Glide;
import com.common.core.utils.QrCodeUtils;
import com.common.core.utils.ShareUtils;

import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.databinding.ActivityShareAppBinding;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.braleto.sdjj282.wiget.GlideRectRound;
import com.zalroro.siweisjdt.R;

public class ShareAppActivity282 extends BaseActivity<ActivityShareAppBinding> implements View.OnClickListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public void initViewjj282() {
        super.initViewjj282();
        setTitle("分享应用");
        viewBinding.btShare.setOnClickListener(this);
        // The QR encodes the configured download URL, falling back to the app name when it is not
        // set, at 125x125 converted by SmartUtil.dp2px. The image is rounded with radius 12.
        Glide.with(this)
                .load(QrCodeUtils.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this)), SmartUtil.dp2px(125.0F), SmartUtil.dp2px(125.0F), null))
                .transform(new GlideRectRound(this, 12))
                .into(viewBinding.ivQrCode);
    }

    @Override
    public void onClick(View v) {
        // The id is checked, so other views registered to this listener would not trigger sharing.
        if (v.getId() == R.id.btShare) {
            shareApp();
        }
    }

    @Override
    public boolean isUserADControljj282() {
        return true;
    }

    private void shareApp() {
        // The empty-string default makes a missing config count as unset, matching the QR's
        // fallback in initViewjj282.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", "")))
            ShareUtils.shareDefault(this);
        else
            ShareUtils.shareDownloadUrl(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}
}
