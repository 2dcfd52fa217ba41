// Stand-in for CircleDialog's com.mylhyl.circledialog.AbsBaseCircleDialog: a DialogFragment that
// shows the view its subclass creates on a rounded background, at a share of the screen width and
// at most a share of the screen height.
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {

    /** Corner radius in dp. */
    private int radius = 10;
    private int backgroundColor = Color.WHITE;
    /** Dialog width as a share of the screen width. */
    private float width = 0.9f;
    /** Largest dialog height as a share of the screen height; 0 for no limit. */
    private float maxHeight;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (maxHeight > 0) {
                    int limit = (int) (getResources().getDisplayMetrics().heightPixels * maxHeight);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius * getResources().getDisplayMetrics().density);
        root.setBackground(background);
        root.setClipToOutline(true);
        root.addView(createView(context, inflater, root));
        return root;
    }

    /**
     * Only the width and a transparent background are set on the window here, so it keeps the
     * platform's default placement; CircleDialog's own dialog also applies gravity, dimming and
     * window animations from its settings.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
