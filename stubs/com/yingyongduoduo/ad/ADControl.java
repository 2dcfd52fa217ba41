// Stand-in for the other version's ad SDK controller (com.yingyongduoduo.ad.ADControl): no ad ever
// shows. It hands on to the program's ad stand-in common.ad.control.AdControl: the splash answers
// onAdFailed, so the caller moves on; banner containers stay empty.
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yingyongduoduo.ad.interfaces.AdCallback;

import common.ad.control.AdControl;
import sdk.ad.core.support.AdListener;

public class ADControl {
    private final AdControl adControl = new AdControl();

    public void addAd(ViewGroup container, Activity activity) {
        adControl.showAd(container, activity);
    }

    public void showSplashAd(Activity activity, ViewGroup container, View skipView, AdCallback callback) {
        adControl.showSplashAd(activity, container, skipView, callback == null ? null : new AdListener() {
            @Override
            public void onAdCountdown(long millisUntilFinished) {
                callback.onAdTick(millisUntilFinished);
            }

            @Override
            public void onAdDismissed() {
                callback.onAdDismissed();
            }

            @Override
            public void onAdFailed(String message) {
                callback.onAdFailed(message);
            }

            @Override
            public void onAdLoaded() {
                callback.onAdShow();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClick();
            }
        });
    }

    public void destroyView() {
        adControl.release();
    }
}
