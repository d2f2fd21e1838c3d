// Stand-in for the ad SDK (obfuscated names kept): the interstitial listener.
package d.c.d.t1;

import d.c.d.q1.c_2;

public interface p {
    void onInterstitialAdClicked();

    void onInterstitialAdClosed();

    void onInterstitialAdLoadFailed(c_2 error);

    void onInterstitialAdOpened();

    void onInterstitialAdReady();

    void onInterstitialAdShowFailed(c_2 error);

    void onInterstitialAdShowSucceeded();
}
