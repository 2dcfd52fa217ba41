// Stand-in for CircleDialog's com.mylhyl.circledialog.CircleDialog: its Builder collects a title,
// a text, a negative and a positive button and shows them as a BaseCircleDialog.
package com.mylhyl.circledialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

public class CircleDialog {

    public static class Builder {
        final DialogParams params = new DialogParams();
        String title;
        String text;
        String negativeText;
        View.OnClickListener negativeListener;
        String positiveText;
        OnButtonClickListener positiveListener;
        float width = 0.9f;
        float maxHeight;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Width as a share of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        /** Largest height as a share of the screen height. */
        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(params);
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** The dialog closes after the listener (which may be null) has run. */
        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** The dialog closes when the listener is null or returns true. */
        public Builder setPositive(String text, OnButtonClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = BaseCircleDialog.newAbsCircleDialog(this);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
