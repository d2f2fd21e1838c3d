/*
 * Drives AdsManager through its static native entry points against the stub ad SDK, checking
 * banner placement and the codes sent to the native library. Each test starts the app, so ads
 * refers to the fresh singleton. idle advances the main looper so that posted SDK callbacks and
 * delayed manager messages run, and nativeLog waits for the GL thread before reading what native
 * code received.
 */
package org.cocos2dx.cpp;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;

import d.c.d.j0;
import d.c.d.q1.c_2;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class AdsTest extends GameTest {
    private AdsManager ads;

    @Before
    public void startGame() {
        start();
        ads = AdsManager.Instance();
    }

    private long interstitialLoads() {
        // Counts interstitial load requests the stub logged under its tag; one comes at start, so
        // one shown ad should bring the count to two.
        return logs("i0").stream().filter("loadInterstitial"::equals).count();
    }

    @Test
    public void bannerShowsAtTheBottomHidesAndShowsAgain() throws Exception {
        AdsManager.jniShowBannerAds();
        // Runs the posted main-thread work, including the stub's banner loaded callback.
        idle(0);
        j0 banner = ads.mBanner;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertSame(activity.getFrameLayout(), banner.getParent());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM, params.gravity);
        // Expected placement: bottom-aligned with a margin of -13, scaled to 0.85.
        assertEquals(-13, params.bottomMargin);
        assertEquals(0.85f, banner.getScaleX(), 0f);
        assertEquals(asList("nativeUpdateBanner"), nativeLog());

        AdsManager.jniHideBannerAds();
        assertEquals(View.GONE, banner.getVisibility());
        AdsManager.jniShowBannerAds();
        // Showing again reuses the hidden banner rather than building a new one.
        assertSame(banner, ads.mBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void failedBannerIsRemovedAndTheNextShowBuildsAnother() {
        AdsManager.jniShowBannerAds();
        j0 failed = ads.mBanner;
        // Calls the listener's load failed method directly, without idling, so the banner must
        // already be detached when the call returns.
        failed.getBannerListener().a(new c_2("no fill"));
        assertNull(failed.getParent());

        AdsManager.jniShowBannerAds();
        assertNotSame(failed, ads.mBanner);
        assertSame(activity.getFrameLayout(), ads.mBanner.getParent());
    }

    @Test
    public void shownInterstitialReportsOneThenZeroAndLoadsTheNext() throws Exception {
        AdsManager.jniShowInterstitialAds(1);
        // The reports arrive after a 500 ms delay: at 499 ms nothing has reached native code, and
        // one more millisecond releases both.
        idle(499);
        assertTrue(nativeLog().isEmpty());
        idle(1);
        // One show yields two reports, 1 and then 0, in that order.
        assertEquals(asList("nativeInterstitialCallback 1", "nativeInterstitialCallback 0"), nativeLog());
        assertEquals(2, interstitialLoads());
    }

    @Test
    public void interstitialFailuresReportZeroAndTheNextLoadGoesThrough() throws Exception {
        // Failures are fed straight into the manager's listener methods, because the stub SDK
        // never fails.
        ads.onInterstitialAdShowFailed(new c_2("show failed"));
        ads.onInterstitialAdLoadFailed(new c_2("no fill"));
        AdsManager.jniShowInterstitialAds(1);
        idle(500);
        assertEquals(asList("nativeInterstitialCallback 0", "nativeInterstitialCallback 0"), nativeLog());
        assertEquals(2, interstitialLoads());
        // After both failures and the reload, the manager still reports that it can show an
        // interstitial.
        assertTrue(ads.showISInterstitial());
    }

    @Test
    public void watchedRewardedVideoReportsOne() throws Exception {
        assertTrue(AdsManager.jniIsRewardedVideoReady());
        AdsManager.jniShowRewardedVideoAds(1);
        idle(500);
        assertEquals(asList("nativeVideoCallback 1"), nativeLog());
        // Ready again because the stub makes the video available again right after it closes.
        assertTrue(AdsManager.jniIsRewardedVideoReady());
    }

    @Test
    public void rewardedVideoWithoutRewardReportsTwoAndFailuresZero() throws Exception {
        // Opened and closed with no rewarded callback in between.
        ads.onRewardedVideoAdOpened();
        ads.onRewardedVideoAdClosed();
        ads.onRewardedVideoAvailabilityChanged(false);
        // The availability change alone turns the ready check false.
        assertFalse(AdsManager.jniIsRewardedVideoReady());
        AdsManager.jniShowRewardedVideoAds(1);
        ads.onRewardedVideoAdShowFailed(new c_2("show failed"));
        idle(500);
        // A 2 for the close without a reward, then two zeros for the failures that followed.
        assertEquals(asList("nativeVideoCallback 2", "nativeVideoCallback 0", "nativeVideoCallback 0"), nativeLog());
    }
}
