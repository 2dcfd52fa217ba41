/*
 * Wraps a single ProgressDialog that is created on first show and reused after that; the message
 * and cancelability are set again on every show.
 */
package com.pelbetec.bjhadkj.request;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    private ProgressDialog dialog = null;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show(Context context, boolean cancel) {
        // Only the first show creates the dialog, so later shows keep the context from that first
        // call.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
            dialog.setIndeterminate(false);
        }
        dialog.setMessage("正在加载...");
        dialog.setCancelable(cancel);
        dialog.show();
    }
}
