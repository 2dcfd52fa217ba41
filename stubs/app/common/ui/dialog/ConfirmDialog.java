// Stand-in for the maker's confirm dialog (app.common.ui.dialog.ConfirmDialog): asks to confirm an
// account action (type 2: log out) and calls the listener on "确定".
package app.common.ui.dialog;

import android.content.Context;
import android.widget.Button;

public class ConfirmDialog extends SimpleDialog {
    public static final int TYPE_LOGOUT = 2;

    private OnConfirmListener onConfirmListener;

    public ConfirmDialog(Context context, int type) {
        super(context);
        addTitle("提示");
        addText(type == TYPE_LOGOUT ? "确定要退出登录吗？" : "确定要继续吗？", 15);
        Button[] buttons = addButtons("确定", "取消");
        buttons[0].setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
        buttons[1].setOnClickListener(v -> dismiss());
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
