/*
 * Shows short toasts on a stored application context, falling back to the NetApplication instance
 * until init runs.
 */
package com.pelbetec.bjhadkj.util;

import android.content.Context;
import android.widget.Toast;

import com.braleto.sdjj282.net.NetApplication;

/**
 * Short toasts from anywhere, on the application context.
 */
public class ToastUtil {
    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application context rather than the caller's, so no Activity is held here.
        context = appContext.getApplicationContext();
    }

    public static void show(String text) {
        Toast.makeText(context != null ? context : NetApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        show(text);
    }
}
