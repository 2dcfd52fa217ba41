/*
 * Shows a share screen. initView shows a 120dp square QR code built from the app_download_url
 * config value, and the share button calls shareApp, which checks that same value again to choose
 * between sharing the app itself and sharing the download link.
 */
package com.pelbetec.bjhadkj.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.pelbetec.bjhadkj.base.BaseActivity;
import com.pelbetec.bjhadkj.databinding.ActivityShareBinding;
import com.common.core.utils.QrCodeUtils;
import com.common.core.utils.ShareUtils;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

public class ShareActivity extends BaseActivity<ActivityShareBinding> implements View.OnClickListener {


    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        setTitle("分享应用");
        viewBinding.btShare.setOnClickListener(this);
        // The QR content comes from getConfig with the app name as the second argument, while
        // shareApp passes an empty string there. So the QR code and the shared content are looked
        // up with different second arguments.
        viewBinding.imageView.setImageBitmap(QrCodeUtils.createQrCode(CacheUtils.getLoginData().getConfig(
                        "app_download_url", PublicUtil.getAppName(this)),
                SmartUtil.dp2px(120), SmartUtil.dp2px(120), null));

    }

    private void shareApp() {
        String downloadUrl = CacheUtils.getLoginData()
                .getConfig("app_download_url", "");
        if (TextUtils.isEmpty(downloadUrl)) {
            //直接分享当前应用
            ShareUtils.shareDefault(this);
        } else {
            //分享下载链接
            ShareUtils.shareDownloadUrl(this);
        }
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the btShare button is handled; clicks from any other view do nothing.
        if (v.getId() == R.id.btShare) {
            shareApp();
        }
    }
}
