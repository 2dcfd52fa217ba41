// Stand-in for the maker's "open VIP" dialog (app.common.ui.dialog.OpenVipDialog), the same VIP
// purchase as VipPurchaseDialog under the name that the mine screen uses.
package app.common.ui.dialog;

import android.content.Context;

public class OpenVipDialog extends VipPurchaseDialog {

    public OpenVipDialog(Context context) {
        super(context);
    }
}
