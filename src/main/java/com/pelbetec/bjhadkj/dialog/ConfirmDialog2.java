/*
 * Wraps an AlertDialog built from a Builder that holds the texts and listeners; create builds the
 * dialog, and show builds and displays it. The button handlers read the listener fields from the
 * Builder at click time, so listeners set after create still apply. Whether a cancel button exists
 * is fixed when create runs.
 */
package com.pelbetec.bjhadkj.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * A title, a message, a confirm button and, when a cancel text is set, a cancel button. Each
 * button closes the dialog and tells the Callback; the confirm button also tells the
 * OnConfirmListener.
 */
public class ConfirmDialog2 {

    /**
     * onCancel fires only from the cancel button, which exists only when a cancel text is set.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final Dialog dialog;

    private ConfirmDialog2(Builder builder, boolean cancelable) {
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setCancelable(cancelable)
                .setPositiveButton(builder.confirmText, (d, which) -> {
                    // The OnConfirmListener runs before Callback.onConfirm.
                    if (builder.onConfirmListener != null) {
                        builder.onConfirmListener.onConfirm();
                    }
                    if (builder.callback != null) {
                        builder.callback.onConfirm();
                    }
                });
        // A null cancel text and an empty one both leave a single button.
        if (!TextUtils.isEmpty(builder.cancelText)) {
            alert.setNegativeButton(builder.cancelText, (d, which) -> {
                if (builder.callback != null) {
                    builder.callback.onCancel();
                }
            });
        }
        dialog = alert.create();
        // Touches outside follow the same flag as the back key. Closing the dialog either way
        // calls neither listener, since no cancel listener is attached.
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Context, title, message and confirm text are fixed at construction, while the optional parts
     * come from chained setters.
     */
    public static class Builder {
        private final Context context;
        private final String title;
        private final String message;
        private final String confirmText;
        private String cancelText;
        private Callback callback;
        private OnConfirmListener onConfirmListener;

        public Builder(Context context, String title, String message, String confirmText) {
            this.context = context;
            this.title = title;
            this.message = message;
            this.confirmText = confirmText;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * Alias of setCancelText, so whichever of the two is called last wins.
         */
        public Builder setNegativeText(String negativeText) {
            return setCancelText(negativeText);
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener listener) {
            this.onConfirmListener = listener;
            return this;
        }

        /**
         * Builds the dialog without showing it; with cancelable false only its buttons close it.
         */
        public ConfirmDialog2 create(boolean cancelable) {
            return new ConfirmDialog2(this, cancelable);
        }

        /**
         * Returns the wrapper so the caller can later dismiss the dialog through getDialog.
         */
        public ConfirmDialog2 show(boolean cancelable) {
            ConfirmDialog2 confirmDialog = create(cancelable);
            confirmDialog.getDialog().show();
            return confirmDialog;
        }
    }
}
