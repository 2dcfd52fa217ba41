// Stand-in for the maker's "zooming further needs VIP" dialog (common.ui.widget.dialog
// .ScaleVipDialog): offers the VIP purchase, after a login when nobody is logged in.
package common.ui.widget.dialog;

import android.app.Activity;
import android.widget.Button;

import com.braleto.sdjj282.net.CacheUtils;

import app.common.ui.dialog.LoginHintDialog;
import app.common.ui.dialog.SimpleDialog;
import app.common.ui.dialog.VipPurchaseDialog;

public class ScaleVipDialog extends SimpleDialog {

    public ScaleVipDialog(Activity activity) {
        super(activity);
        addTitle("开通VIP会员");
        addText("地图放大到更高级别需要开通VIP会员。", 15);
        Button[] buttons = addButtons("开通VIP", "取消");
        buttons[0].setOnClickListener(v -> {
            dismiss();
            if (CacheUtils.isTokenValid()) {
                new VipPurchaseDialog(activity).show();
            } else {
                LoginHintDialog loginHintDialog = new LoginHintDialog(activity);
                loginHintDialog.setOnLoginListener(() -> new VipPurchaseDialog(activity).show());
                loginHintDialog.show();
            }
        });
        buttons[1].setOnClickListener(v -> dismiss());
    }
}
