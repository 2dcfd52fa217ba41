// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.util.SmartUtil (dp2px).
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {

    /** Converts dp to whole pixels with the system display density. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
