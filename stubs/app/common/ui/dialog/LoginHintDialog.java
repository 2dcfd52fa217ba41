// Stand-in for the maker's "please log in" dialog (app.common.ui.dialog.LoginHintDialog): says the
// feature needs a login, opens the LoginDialog, and calls the listener once the login succeeded.
package app.common.ui.dialog;

import android.content.Context;
import android.widget.Button;

public class LoginHintDialog extends SimpleDialog {
    private OnLoginListener onLoginListener;

    public LoginHintDialog(Context context) {
        super(context);
        addTitle("请先登录");
        addText("开通VIP会员需要先登录账号。", 15);
        Button[] buttons = addButtons("去登录", "取消");
        buttons[0].setOnClickListener(v -> {
            dismiss();
            LoginDialog loginDialog = new LoginDialog(getContext());
            loginDialog.setOnLoginSuccessListener(() -> {
                if (onLoginListener != null) {
                    onLoginListener.onLogin();
                }
            });
            loginDialog.show();
        });
        buttons[1].setOnClickListener(v -> dismiss());
    }

    public void setOnLoginListener(OnLoginListener listener) {
        this.onLoginListener = listener;
    }

    public interface OnLoginListener {
        void onLogin();
    }
}
