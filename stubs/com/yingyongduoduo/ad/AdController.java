// Stand-in for the other version's ad SDK banner helper (com.yingyongduoduo.ad.AdController): no ad ever
// shows; it hands on to the program's ad stand-in common.ad.control.AdControl, which leaves the
// container empty.
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.ViewGroup;

import common.ad.control.AdControl;

public class AdController {
    private final AdControl adControl = new AdControl();

    public void showBanner(ViewGroup container, Activity activity) {
        adControl.showBannerAd(container, activity);
    }

    public void destroy() {
        adControl.release();
    }
}
