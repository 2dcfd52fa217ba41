// Stand-in for the maker's account deletion dialog (app.common.ui.dialog.DeleteAccountDialog):
// asks for the password, has the app's server delete the logged-in user (DeleteUserBySelfDto),
// then forgets the login and calls the listener.
package app.common.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.braleto.sdjj282.net.ApiResponse;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.InterfaceManager.LoginInterface;
import com.braleto.sdjj282.net.NRequestManager;
import com.pelbetec.network.common.dto.DeleteUserBySelfDto;

public class DeleteAccountDialog extends SimpleDialog {
    private final EditText password;
    private final TextView status;
    private OnDeleteSuccessListener onDeleteSuccessListener;

    public DeleteAccountDialog(Context context) {
        super(context);
        addTitle("注销账户");
        addText("注销后账户及其会员权益将被删除，且无法恢复。请输入密码确认：", 15);
        password = addInput("密码", true);
        status = addStatus();
        Button[] buttons = addButtons("确认注销", "取消");
        buttons[0].setOnClickListener(v -> {
            String pwd = password.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                showStatus(status, "请输入密码");
                return;
            }
            buttons[0].setEnabled(false);
            runRequest(() -> NRequestManager.call(
                    () -> NRequestManager.create(LoginInterface.class).deleteUserBySelf(new DeleteUserBySelfDto(pwd)),
                    new ApiResponse()), answer -> {
                buttons[0].setEnabled(true);
                if (answer != null && answer.success()) {
                    CacheUtils.exitLogin();
                    Toast.makeText(getContext(), "账户已注销", Toast.LENGTH_SHORT).show();
                    dismiss();
                    if (onDeleteSuccessListener != null) {
                        onDeleteSuccessListener.onDeleteSuccess();
                    }
                } else {
                    showStatus(status, answer == null || TextUtils.isEmpty(answer.getMessage())
                            ? "注销失败" : answer.getMessage());
                }
            });
        });
        buttons[1].setOnClickListener(v -> dismiss());
    }

    public void setOnDeleteSuccessListener(OnDeleteSuccessListener listener) {
        this.onDeleteSuccessListener = listener;
    }

    public interface OnDeleteSuccessListener {
        void onDeleteSuccess();
    }
}
