/*
 * Circle-style dialog that shows the city map VIP prompt. Its OK button opens the VIP purchase
 * dialog straight away when the cached token is valid. Otherwise it first shows a login prompt,
 * and that prompt's login callback opens the purchase dialog. The close button only dismisses.
 */
package com.braleto.sdjj282.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.ui.dialog.LoginHintDialog;
import app.common.ui.dialog.VipPurchaseDialog;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.braleto.sdjj282.net.CacheUtils;
import com.zalroro.siweisjdt.R;

public class DialogCityVipHintNew282 extends AbsBaseCircleDialog {


    /**
     * 创建实例
     */
    public static DialogCityVipHintNew282 newInstance() {
        DialogCityVipHintNew282 dialog = new DialogCityVipHintNew282();
        // A fully transparent background (alpha 00) leaves the inflated layout to draw its own
        // look, and radius 10 is passed to the circle dialog base.
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View bodyView = inflater.inflate(R.layout.dialog_map_city_vip, container, false);
        bodyView.findViewById(R.id.clickOk).setOnClickListener(v -> onOkClick(context, v));
        bodyView.findViewById(R.id.imgClose3).setOnClickListener(this::onCloseClick);
        return bodyView;
    }


    private void onOkClick(Context context, View v) {
        // Without a valid token this dialog stays open behind the login prompt, and showVipDialog
        // dismisses it only when the login listener fires.
        if(!CacheUtils.isTokenValid()) {
            LoginHintDialog dialog = new LoginHintDialog(context);
            dialog.setOnLoginListener(() -> showVipDialog(context));
            dialog.show();
        } else {
            // The cast needs the dialog to be created from an Activity context, because
            // VipPurchaseDialog takes an Activity.
            new VipPurchaseDialog((Activity) context).show();
            dismiss();
        }
    }


    private void onCloseClick(View v) {
        dismiss();
    }

    private void showVipDialog(Context context) {
        new VipPurchaseDialog((Activity) context).show();
        dismiss();
    }
}
