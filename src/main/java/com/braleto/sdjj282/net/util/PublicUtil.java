/*
 * Static helpers with no state of their own; each takes the Context or view it works on. Each
 * handles failure in its own way: metadata and readAssets return "", getAppInfo throws
 * IllegalStateException, and round passes NaN and infinities through unchanged.
 */
package com.braleto.sdjj282.net.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

/**
 * App info, manifest meta-data, keyboard, bitmap, number and asset helpers.
 */
public class PublicUtil {

    /**
     * The application meta-data value of key as text, or "" when it is absent.
     */
    public static String metadata(Context context, String key) {
        try {
            // GET_META_DATA is needed, or info.metaData comes back null.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // Bundle.get is used instead of getString because manifest values that look like
            // numbers or booleans are stored as those types. String.valueOf turns an integer 12345
            // into "12345".
            if (data != null && data.get(key) != null) {
                return String.valueOf(data.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package. If it fails anyway, the method falls
            // through to "".
            e.printStackTrace();
        }
        return "";
    }

    public static PackageInfo getAppInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Wrapped in an unchecked exception so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // loadLabel returns a CharSequence, and String.valueOf keeps only its text.
        return String.valueOf(info.loadLabel(context.getPackageManager()));
    }

    /**
     * The app's icon resource, 0 when it has none.
     */
    public static int getIconDrawable(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static double round(double value, int scale) {
        // BigDecimal cannot hold NaN or infinities and would throw NumberFormatException, so these
        // values are returned unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // Going through Double.toString keeps the decimal that is printed. round(2.675, 2) gives
        // 2.68, while new BigDecimal(2.675) would start from 2.67499999… and give 2.67. HALF_UP
        // rounds a half away from zero, so -1.25 to one place becomes -1.3.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Degrees as degrees, minutes and seconds, e.g. 116.3975 → 116°23'51"; the sign is dropped,
     * the callers name the hemisphere.
     */
    public static String latLongitudeTransition(double degree) {
        // Rounding to whole seconds before splitting carries 59.6 s into the next minute, so
        // minutes and seconds stay within 0 to 59. For 116.3975 this gives 419031 s: 116 degrees,
        // 1431 s left, 23 minutes, 51 seconds.
        long totalSeconds = Math.round(Math.abs(degree) * 3600);
        long d = totalSeconds / 3600;
        long m = totalSeconds % 3600 / 60;
        long s = totalSeconds % 60;
        return d + "°" + m + "'" + s + "\"";
    }

    /**
     * bitmap scaled to width x height; the bitmap itself when a size is not positive.
     */
    public static Bitmap changeBitmapSize(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // The x and y factors are separate, so the aspect ratio is not kept. A 100x50 bitmap
        // resized to 200x200 scales by 2 across and 4 down.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // filter true smooths the scaled pixels. The source bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static boolean isAccredit(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void closeKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard however it was opened.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void openKeyboard(EditText editText, Context context) {
        // Focus comes first because showSoftInput acts on the focused view. SHOW_IMPLICIT is only
        // a request, and the system may decline it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static int dip2Px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setTextViewBold(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * The UTF-8 text of an asset file, "" when it cannot be read.
     */
    public static String readAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads in 8 KB chunks until read returns -1, so the whole file ends up in memory. The
            // stream is closed by try-with-resources on both the normal and the error path.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
