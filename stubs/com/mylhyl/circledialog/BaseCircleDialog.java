// Stand-in for CircleDialog's com.mylhyl.circledialog.BaseCircleDialog: the dialog that
// CircleDialog.Builder.show puts up, with a title, a scrolling text and a negative and a positive
// button.
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class BaseCircleDialog extends AbsBaseCircleDialog {

    private CircleDialog.Builder builder;

    static BaseCircleDialog newAbsCircleDialog(CircleDialog.Builder builder) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.builder = builder;
        dialog.setWidth(builder.width);
        dialog.setMaxHeight(builder.maxHeight);
        dialog.setCancelable(builder.params.cancelable);
        return dialog;
    }

    /**
     * Sizes, colours and paddings of the title, text and buttons are fixed in this stub, while
     * CircleDialog lets a caller set them through Builder callbacks such as configTitle,
     * configText and configPositive.
     */
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        if (builder == null) {
            // Re-created by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
            return body;
        }
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, 0);
            body.addView(title);
        }
        ScrollView scroll = new ScrollView(context);
        TextView text = new TextView(context);
        text.setText(builder.text);
        text.setTextSize(15);
        text.setTextColor(Color.DKGRAY);
        text.setPadding(pad, pad, pad, pad);
        scroll.addView(text);
        body.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        if (builder.negativeText != null) {
            buttons.addView(button(context, builder.negativeText, Color.GRAY, v -> {
                if (builder.negativeListener != null) {
                    builder.negativeListener.onClick(v);
                }
                dismissAllowingStateLoss();
            }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (builder.positiveText != null) {
            buttons.addView(button(context, builder.positiveText, Color.rgb(0x1E, 0x88, 0xE5), v -> {
                if (builder.positiveListener == null || builder.positiveListener.onClick(v)) {
                    dismissAllowingStateLoss();
                }
            }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        body.addView(buttons);
        return body;
    }

    private static TextView button(Context context, String label, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        button.setText(label);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, pad, 0, pad);
        button.setOnClickListener(listener);
        return button;
    }
}
