// Stand-in for the ad SDK (obfuscated names kept): the rewarded video listener.
package d.c.d.t1;

import d.c.d.q1.c_2;
import d.c.d.s1.n;

public interface a0 {
    void onRewardedVideoAdClicked(n placement);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdEnded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdRewarded(n placement);

    void onRewardedVideoAdShowFailed(c_2 error);

    void onRewardedVideoAdStarted();

    void onRewardedVideoAvailabilityChanged(boolean available);
}
