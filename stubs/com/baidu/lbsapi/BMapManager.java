// Plain stand-in for the Baidu panorama SDK's BMapManager: there is no engine or key check; init
// records that it ran and succeeds. The listener is never called, as no permission state changes.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    private boolean initialized;

    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        initialized = true;
        return true;
    }
}
