/*
 * Process-wide singleton, created lazily through a holder class, that builds the no-network
 * confirm dialog. The dialog is kept in a static field so repeated failed requests reuse one
 * dialog instead of stacking many.
 */
package com.pelbetec.bjhadkj.request;

import android.content.Context;

import com.pelbetec.bjhadkj.dialog.ConfirmDialog2;

public class NetworkErrorHandler {

    //使用static全局配置dialog，防止网络错误弹窗弹多次，不处理的话弹窗有多少次请求就弹窗多少次
    private static ConfirmDialog2 dialog;

    private static class InstanceHolder {
        private static final NetworkErrorHandler instance = new NetworkErrorHandler();
    }

    public static final NetworkErrorHandler getInstance(){
        return NetworkErrorHandler.InstanceHolder.instance;
    }

    private NetworkErrorHandler(){

    }

    public void showNetworkDialog(final Context context) {
        // A new dialog is built only when none exists or the previous one is not showing. Its
        // confirm action opens network settings using the context passed to this call.
        if(dialog ==null || !dialog.getDialog().isShowing()) {
            ConfirmDialog2.Builder builder = new ConfirmDialog2.Builder(context, "网络提示", "网络未连接，请连接网络后再试", "打开设置");
            builder.setNegativeText("取消");
            builder.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    //打开设置
                    NetworkUtils.openNetworkSettings(context);

                }
            });

            dialog = builder.create(false);
        }


    }
}
