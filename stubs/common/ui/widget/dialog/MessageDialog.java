// Stand-in for the maker's common.ui.widget.dialog.MessageDialog: a title, a message and a confirm
// and a cancel button. Each button closes the dialog and calls the Callback; Back counts as cancel.
package common.ui.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public class MessageDialog extends AlertDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    private Callback callback;

    public MessageDialog(Activity activity) {
        super(activity);
        setPositiveButton("确定");
        setNegativeButton("取消");
        setOnCancelListener(dialog -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    public void setPositiveButton(String text) {
        setButton(BUTTON_POSITIVE, text, (dialog, which) -> {
            if (callback != null) {
                callback.onConfirm();
            }
        });
    }

    public void setNegativeButton(String text) {
        setButton(BUTTON_NEGATIVE, text, (dialog, which) -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
