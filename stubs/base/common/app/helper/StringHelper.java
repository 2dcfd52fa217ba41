// Stand-in for the maker's string helper: split on and join with a plain (non-regex) separator.
package base.common.app.helper;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

public class StringHelper {

    /** An empty or null text gives an empty array. */
    public static String[] split(String text, String separator) {
        if (text == null || text.isEmpty()) {
            return new String[0];
        }
        return text.split(Pattern.quote(separator), -1);
    }

    public static String join(List<String> parts, String separator) {
        return parts == null ? "" : TextUtils.join(separator, parts);
    }
}
