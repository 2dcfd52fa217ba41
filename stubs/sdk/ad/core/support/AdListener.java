// Stand-in for the maker's ad SDK callback (splash ad events); AdControl answers onAdFailed.
package sdk.ad.core.support;

public interface AdListener {
    void onAdCountdown(long millisUntilFinished);

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdLoaded();

    void onAdClicked();
}
