// Stand-in for the other version's ad SDK (com.yingyongduoduo.ad): the splash ad callback. No ad
// ever shows, so ADControl answers onAdFailed.
package com.yingyongduoduo.ad.interfaces;

public interface AdCallback {
    void onAdDismissed();

    void onAdClick();

    void onAdFailed(String message);

    void onAdShow();

    void onAdTick(long millisUntilFinished);
}
