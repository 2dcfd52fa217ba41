// Stand-in for the maker's list/permission helper.
package app.street.ui.util;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class NetworkUtils {

    /** A new list with at most the first max items; null stays null. */
    public static <T> List<T> limit(List<T> list, int max) {
        if (list == null) {
            return null;
        }
        return new ArrayList<>(list.subList(0, Math.max(0, Math.min(max, list.size()))));
    }

    /** Runtime permissions are not asked for when the app targets an SDK before 23 (they are granted at install). */
    public static boolean isPermissionCheckSkipped(Context context) {
        return context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M;
    }
}
