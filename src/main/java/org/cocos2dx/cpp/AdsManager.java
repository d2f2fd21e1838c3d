/*
 * Connects native game code to IronSource banner, interstitial and rewarded video ads. The static
 * jni* entry points reach the lazily created singleton. IronSource listener callbacks store
 * integer status codes in mInterstitialState and mRewardedVideoState. The handle*State methods
 * turn selected transitions into delayed Messages that carry a result type, and the onHandler*
 * methods pass results to native code through runOnGLThread. onInit must run first: it passes this
 * to i0 as both a0 and p, passes mActivity and IS_APP_KEY to i0, and moves both states from -1 to
 * 18.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import d.c.d.c0;
import d.c.d.i0;
import d.c.d.j0;
import d.c.d.p1.a_2;
import d.c.d.q1.c_2;
import d.c.d.s1.n;
import d.c.d.t1.a0;
import d.c.d.t1.b_2;
import d.c.d.t1.p;

public class AdsManager extends ManagerHelper implements a0, p {
    public static final String TAG = "AdsManager";
    /**
     * The single shared instance; it is created on the first Instance() call and never replaced.
     */
    private static AdsManager m_instance = null;

    /**
     * synchronized so that concurrent first calls still construct only one AdsManager.
     */
    public static synchronized AdsManager Instance() {
        if (m_instance == null)
            m_instance = new AdsManager();
        return m_instance;
    }

    /**
     * The jni* entry points are static so native code can call them without an instance. The ones
     * that touch ads, except jniIsRewardedVideoReady, hand the work to runOnUiThread, so they can
     * return before it runs.
     */
    public static void jniHideBannerAds() {
        Instance().runOnUiThread(new Runnable() {
            public void run() {
                Instance().hideBanner();
            }
        });
    }

    public static void jniHideNativeAds(boolean bImage) {
    }

    public static void jniShowBannerAds() {
        Instance().runOnUiThread(new Runnable() {
            public void run() {
                Instance().showBanner();
            }
        });
    }

    public static void jniShowNativeAds() {
    }
    public static boolean jniIsRewardedVideoReady()
    {
        // Answers synchronously from the cached state, so it reflects only the last status
        // reported.
        return Instance().isRewardedVideoReady();
    }

    public static void jniShowInterstitialAds(final int type) {
        Instance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Instance().showInterstitial(type);
            }
        });
    }

    public static void jniShowRewardedVideoAds(final int type) {
        Instance().runOnUiThread(new Runnable() {
            public void run() {
                Instance().showRewardedVideoAd(type);
            }
        });
    }

    /**
     * These are implemented in native code, and the Java side calls each of them only inside
     * runOnGLThread tasks.
     */
    public static native void nativeInterstitialCallback(int type);

    public static native void nativeUpdateBanner();

    public static native void nativeUpdateNative();

    public static native void nativeVideoCallback(int type);


    private AdsManager() {
    }

    /**
     * Set to true in onPause, and to false in onResume before doResume runs.
     */
    boolean mPaused = false;

    j0 mBanner;

    /**
     * Both fields hold the last status code: -1 before onInit, 18 after it, 4 while an
     * interstitial load is pending, 7 ready, 5 opened, 3 show failed, 10 closed, 11 rewarded, and
     * 12 load failed or unavailable.
     */
    private int mInterstitialState = -1;
    private int mRewardedVideoState = -1;
    private boolean mRewarded = false;

    /**
     * Example: status 10 queues a type-1 message and then a type-0 message, each delayed 500 ms.
     * Status 3 queues only type 0. Statuses 5, 7 and 12 only update the state.
     */
    public void handleInterstitialState(int status) {
        runOnUiThread(new Runnable() {
            public void run() {
                mInterstitialState = status;
                switch (status) {
                    case 10:
                        onInterstitialCallback(1);
                        // falls through: a closed ad also reports 0
                    case 3:
                        onInterstitialCallback(0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Unlike the interstitial handler, this runs on the caller's thread. The switch must see the
     * previous status, which is why the assignment comes last.
     */
    public void handleRewardedVideoState(int status) {
        // status as ironsource
        switch (status) {
            case 3:
                onVideoCallback(0);
                break;
            case 10:
                // closed: 1 if the reward was granted before, otherwise 2
                if(mRewardedVideoState != 11)
                {
                    onVideoCallback(2);
                }else
                {
                    onVideoCallback(1);
                }
                break;
            default:
                break;
        }

        mRewardedVideoState = status;
    }

    protected void hideBanner() {
        onLog(TAG, "hideBanner::");
        // mBanner is null until showBanner builds it, and it becomes null again after a load
        // failure.
        if (mBanner != null) {
            mBanner.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing without an activity and a frame layout, which leaves mBanner null. Otherwise it
     * adds the banner at full width to the bottom of the frame layout, 13 px below its edge and
     * scaled to 85%, then passes it to i0.a.
     */
    void initISBanner() {
        if (mActivity != null && mActivity.getFrameLayout() != null) {
            mBanner = i0.a(mActivity, c0.d);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.bottomMargin = -13;
            mActivity.getFrameLayout().addView(mBanner, layoutParams);
            mBanner.setScaleX(0.85f);
            mBanner.setScaleY(0.85f);
            mBanner.setBannerListener(new b_2() {
                @Override
                public void e() {
                    onLog(TAG, "onBannerAdLoaded");
                    sendMsg(4);
                }

                @Override
                public void a(c_2 ironSourceError) {
                    // The removal and clearing run on the UI thread, so the next showBanner finds
                    // mBanner null and builds a fresh banner.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.getFrameLayout().removeView(mBanner);
                            mBanner = null;
                        }
                    });
                    onLog(TAG, "onBannerAdLoadFailed::" + ironSourceError);
                }

                @Override
                public void a() {

                }

                @Override
                public void b() {

                }

                @Override
                public void c() {

                }

                @Override
                public void d() {

                }
            });
            i0.a(mBanner);
        }

    }

    protected void initIronSource() {
        i0.a((a0) this);
        i0.a((p) this);
        i0.a(mActivity, IS_APP_KEY);
        // A value of 18 lets loadISInterstitial start the first load just below. While the state
        // is still -1, no load would start.
        mRewardedVideoState = 18;
        mInterstitialState = 18;
        loadISInterstitial();
    }

    public boolean isRewardedVideoReady() {
        // True only while 7 is the latest status; an open, a close or an unavailability report
        // clears it.
        return mRewardedVideoState == 7;
    }

    protected void loadISInterstitial() {
        onLog(TAG, "loadISInterstitial::" + mInterstitialState);
        // Loads only from a settled state. Setting 4 first makes repeat calls do nothing while a
        // load is pending, an ad is ready (7) or an ad is open (5), until a callback moves the
        // state on. Example: state 10 after a close becomes 4 and i0.c() runs; a second call then
        // sees 4 and returns.
        if (mInterstitialState == 0 ||
                mInterstitialState == 3||
                mInterstitialState == 10 ||
                mInterstitialState == 12 ||
                mInterstitialState == 18 ) {
            mInterstitialState = 4;
            i0.c();
        }
    }

    protected void loadInterstitial() {
        onLog(TAG, "loadInterstitial");
        loadISInterstitial();
    }

    public void loadRewardVideo() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        onLog(TAG, "onActivityResult");
    }

    @Override
    protected void onDestroy() {
        onLog(TAG, "onDestroy");
    }

    public void onHandlerInterstitialCallback(final int type) {
        onLog(TAG, "onHandlerInterstitialCallback::" + type);

        // Starts the next load before the native callback is queued. loadISInterstitial ignores
        // this if a load is pending or an ad is ready.
        loadInterstitial();

        runOnGLThread(new Runnable() {
            public void run() {
                nativeInterstitialCallback(type);
            }
        });
    }

    public void onHandlerUpdateBanner() {
        onLog(TAG, "onHandlerUpdateBanner::");
        runOnGLThread(new Runnable() {
            public void run() {
                nativeUpdateBanner();
            }
        });
    }

    public void onHandlerUpdateNative() {
        onLog(TAG, "onHandlerUpdateNative::");
        runOnGLThread(new Runnable() {
            public void run() {
                nativeUpdateNative();
            }
        });
    }

    public void onHandlerVideoCallback(final int type) {
        onLog(TAG, "onHandlerVideoCallback::" + type);

        loadRewardVideo();

        runOnGLThread(new Runnable() {
            public void run() {
                nativeVideoCallback(type);
            }
        });
    }

    @Override
    public void onInit(AppActivity activity) {
        super.onInit(activity);
        // initIronSource reads mActivity, so it follows super.onInit.
        initIronSource();
        a_2.b(activity);
    }

    @Override
    public void onInterstitialAdClicked() {
        onLog(TAG, "onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdClosed() {
        handleInterstitialState(10);
        onLog(TAG, "onInterstitialAdClosed");
    }

    @Override
    public void onInterstitialAdLoadFailed(c_2 error) {
        handleInterstitialState(12);
        onLog(TAG, "onInterstitialAdLoadFailed:::" + error);
    }

    @Override
    public void onInterstitialAdOpened() {
        handleInterstitialState(5);
        onLog(TAG, "onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdReady() {
        handleInterstitialState(7);
        onLog(TAG, "onInterstitialAdReady");
    }

    @Override
    public void onInterstitialAdShowFailed(c_2 ironSourceError) {
        handleInterstitialState(3);
        onLog(TAG, "onInterstitialAdShowFailed");
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        onLog(TAG, "onInterstitialAdShowSucceeded");
    }

    protected void onInterstitialCallback(int type) {
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = type;
        // Interstitial results use what 3 and video results use what 2. Both carry the type in
        // arg1 and are sent after 500 ms.
        sendDelayMsg(msg, 500);
    }

    @Override
    protected void onPause() {
        mPaused = true;

        if (mActivity != null) {
            i0.a(mActivity);
        }

        onLog(TAG, "onPause");
    }

    @Override
    protected void onResume() {

        if (mActivity != null) {
            i0.b(mActivity);
        }

        mPaused = false;
        doResume();
    }

    @Override
    public void onRewardedVideoAdClicked(n placement) {
        onLog(TAG, "onRewardedVideoAdClicked");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        handleRewardedVideoState(10);
        onLog(TAG, "onRewardedVideoAdClosed");
    }

    @Override
    public void onRewardedVideoAdEnded() {
        onLog(TAG, "onRewardedVideoAdEnded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        handleRewardedVideoState(5);
        onLog(TAG, "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoAdRewarded(n placement) {
        handleRewardedVideoState(11);
        onLog(TAG, "onRewardedVideoAdRewarded");
    }

    @Override
    public void onRewardedVideoAdShowFailed(c_2 ironSourceError) {
        handleRewardedVideoState(3);
        onLog(TAG, "onRewardedVideoAdShowFailed::" + ironSourceError);
    }

    @Override
    public void onRewardedVideoAdStarted() {
        onLog(TAG, "onRewardedVideoAdStarted");
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean canShowAd) {
        // Maps availability onto the shared codes. true becomes 7, the only state in which
        // isRewardedVideoReady and showISRewardedVideo succeed; false becomes 12.
        if(canShowAd)
        {
            handleRewardedVideoState(7);
        }else{
            handleRewardedVideoState(12);
        }
        onLog(TAG, "onRewardedVideoAvailabilityChanged");
    }

    protected void onVideoCallback(int type) {
        mRewarded = false;
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = type;
        sendDelayMsg(msg, 500);

    }

    protected void doResume() {
    }

    protected void showBanner() {
        onLog(TAG, "showBanner::");
        // Builds the banner on the first show or after a load failure. It can stay null if the
        // activity has no frame layout, hence the second check.
        if (mBanner == null) {
            initISBanner();
        }
        try {
            if (mBanner != null) {
                mBanner.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    protected boolean showISInterstitial() {
        onLog(TAG, "showISInterstitial::" + mInterstitialState);
        // Needs both the cached state 7 and a true result from i0.a(). If either fails, it returns
        // false without changing the state.
        if (mInterstitialState != 7) {
            return false;
        }

        if (!i0.a()) {
            return false;
        }
        i0.a((String) null);
        return true;
    }

    protected boolean showISRewardedVideo() {
        onLog(TAG, "showISRewardedVideo:::" + mRewardedVideoState);
        // Same two-step check as for interstitials, using the rewarded state and i0.b().
        if (mRewardedVideoState != 7) {
            return false;
        }

        if (!i0.b()) {
            return false;
        }

        i0.b((String) null);
        return true;
    }

    protected void showInterstitial(int type) {
        onLog(TAG, "showInterstitial:type::" + type);
        // A call that shows nothing still produces a type-0 callback, so native code gets a result
        // either way. The type argument is only logged.
        if (!showISInterstitial()) {
            onInterstitialCallback(0);
        }
    }
    protected void showRewardedVideoAd(int type) {
        // type is not used here. A failed show reports type 0, the same code that status 3
        // produces.
        if (!showISRewardedVideo()) {
            onVideoCallback(0);
        }
    }

    public static final String IS_APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
}
