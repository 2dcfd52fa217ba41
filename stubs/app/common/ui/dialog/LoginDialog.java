// Stand-in for the maker's login dialog (app.common.ui.dialog.LoginDialog): logs in, or registers
// and then logs in, with the app's server through InterfaceManager.LoginInterface; the
// credentials and login answer are saved in CacheUtils, then the listener is called.
package app.common.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braleto.sdjj282.net.ApiResponse;
import com.braleto.sdjj282.net.InterfaceManager.LoginInterface;

public class LoginDialog extends SimpleDialog {
    private final EditText userName;
    private final EditText password;
    private final TextView status;
    private final Button[] buttons;
    private OnLoginSuccessListener onLoginSuccessListener;

    public LoginDialog(Context context) {
        super(context);
        addTitle("登录 / 注册");
        userName = addInput("用户名", false);
        password = addInput("密码", true);
        status = addStatus();
        buttons = addButtons("登录", "注册", "取消");
        buttons[0].setOnClickListener(v -> submit(false));
        buttons[1].setOnClickListener(v -> submit(true));
        buttons[2].setOnClickListener(v -> dismiss());
    }

    public void setOnLoginSuccessListener(OnLoginSuccessListener listener) {
        this.onLoginSuccessListener = listener;
    }

    private void submit(boolean register) {
        String name = userName.getText().toString().trim();
        String pwd = password.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            showStatus(status, "请输入用户名和密码");
            return;
        }
        setButtonsEnabled(false);
        showStatus(status, register ? "正在注册…" : "正在登录…");
        runRequest(() -> {
            if (register) {
                ApiResponse registered = LoginInterface.doRegister(name, pwd);
                if (!registered.success()) {
                    return registered;
                }
            }
            return LoginInterface.doLogin(name, pwd);
        }, answer -> {
            setButtonsEnabled(true);
            if (answer != null && answer.success()) {
                dismiss();
                if (onLoginSuccessListener != null) {
                    onLoginSuccessListener.onLoginSuccess();
                }
            } else {
                showStatus(status, answer == null || TextUtils.isEmpty(answer.getMessage())
                        ? (register ? "注册失败" : "登录失败") : answer.getMessage());
            }
        });
    }

    private void setButtonsEnabled(boolean enabled) {
        for (Button button : buttons) {
            button.setEnabled(enabled);
        }
    }

    public interface OnLoginSuccessListener {
        void onLoginSuccess();
    }
}
