// Plain stand-in for the maker's ad controller (splash and banner ads): no ad ever shows. The
// splash call answers onAdFailed on the main thread, so the caller goes on to the next screen;
// banner containers stay empty.
package common.ad.control;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import sdk.ad.core.support.AdListener;

public class AdControl {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void showSplashAd(Activity activity, ViewGroup container, View skipView, AdListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onAdFailed("no ad"));
        }
    }

    public void showAd(ViewGroup container, Activity activity) {
    }

    public void showBannerAd(ViewGroup container, Activity activity) {
    }

    public void addBannerAd(ViewGroup container, Activity activity) {
    }

    /** Drops a splash answer that has not been delivered yet. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
