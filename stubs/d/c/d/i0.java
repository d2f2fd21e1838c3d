// Stand-in for the ad SDK (obfuscated names kept): its entry point, as a network whose ads always fill and whose
// users watch to the end. Listeners are called on the main thread after the caller's call returns.
package d.c.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import d.c.d.s1.n;
import d.c.d.t1.a0;
import d.c.d.t1.p;

public class i0 {
    private static final String TAG = "i0";
    private static final Handler sMain = new Handler(Looper.getMainLooper());
    private static a0 sRewardedListener;
    private static p sInterstitialListener;
    private static boolean sInterstitialReady;
    private static boolean sRewardedReady;

    /** Sets the rewarded video listener. */
    public static void a(a0 listener) {
        sRewardedListener = listener;
    }

    /** Sets the interstitial listener. */
    public static void a(p listener) {
        sInterstitialListener = listener;
    }

    /** Init with the app key: a rewarded video becomes available. */
    public static void a(Activity activity, String appKey) {
        Log.d(TAG, "init " + appKey);
        sInterstitialReady = false;
        sRewardedReady = false;
        sMain.post(i0::rewardedAvailable);
    }

    /** Creates a banner. */
    public static j0 a(Activity activity, c0 size) {
        return new j0(activity);
    }

    /** Loads a banner. */
    public static void a(j0 banner) {
        Log.d(TAG, "loadBanner");
        sMain.post(() -> banner.getBannerListener().e());
    }

    /** Loads an interstitial. */
    public static void c() {
        Log.d(TAG, "loadInterstitial");
        sMain.post(() -> {
            sInterstitialReady = true;
            sInterstitialListener.onInterstitialAdReady();
        });
    }

    /** Is an interstitial ready. */
    public static boolean a() {
        return sInterstitialReady;
    }

    /** Shows the interstitial. */
    public static void a(String placement) {
        sInterstitialReady = false;
        sMain.post(() -> {
            sInterstitialListener.onInterstitialAdOpened();
            sInterstitialListener.onInterstitialAdShowSucceeded();
            sInterstitialListener.onInterstitialAdClosed();
        });
    }

    /** Is a rewarded video available. */
    public static boolean b() {
        return sRewardedReady;
    }

    /** Shows the rewarded video, watched to the end. */
    public static void b(String placement) {
        sRewardedReady = false;
        sMain.post(() -> {
            sRewardedListener.onRewardedVideoAdOpened();
            sRewardedListener.onRewardedVideoAdStarted();
            sRewardedListener.onRewardedVideoAdEnded();
            sRewardedListener.onRewardedVideoAdRewarded(new n());
            sRewardedListener.onRewardedVideoAdClosed();
            rewardedAvailable();
        });
    }

    private static void rewardedAvailable() {
        sRewardedReady = true;
        sRewardedListener.onRewardedVideoAvailabilityChanged(true);
    }

    /** Activity paused. */
    public static void a(Activity activity) {
        Log.d(TAG, "onPause");
    }

    /** Activity resumed. */
    public static void b(Activity activity) {
        Log.d(TAG, "onResume");
    }
}
