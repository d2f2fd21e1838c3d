/*
 * Checks start-up and lifecycle wiring: the application class, the analytics channel, each
 * manager's activity, and that the ad SDK sees init, load, pause and resume in order.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends GameTest {

    @Test
    public void startInitialisesAnalyticsThenEachManagerWithTheActivity() {
        start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof IApplication);
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("GooglePlay", UMConfigure.sChannel);
        for (ManagerHelper manager : asList(StatsManager.Instance(), AdsManager.Instance(), RemoteManager.Instance())) {
            // mActivity is protected, so it is readable here only because the test shares the
            // package.
            assertSame(activity, manager.mActivity);
        }
        // The ad SDK's first two calls are init with the app key, then an interstitial load.
        assertEquals(asList("init " + AdsManager.IS_APP_KEY, "loadInterstitial"), logs("i0").subList(0, 2));
    }

    @Test
    public void lifecycleReachesEveryManagerAndTheAdSdk() {
        start();
        controller.pause();
        assertTrue(AdsManager.Instance().mPaused);
        controller.resume();
        assertFalse(AdsManager.Instance().mPaused);
        // Delivers a result alone; no activity was started for it.
        shadowOf(activity).callOnActivityResult(1, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();

        for (String manager : asList("StatsManager", "AdsManager", "RemoteManager")) {
            assertTrue(manager, logs(manager).containsAll(asList("onPause", "onActivityResult", "onDestroy")));
        }
        assertTrue(logs("StatsManager").contains("onResume") && logs("RemoteManager").contains("onResume"));
        // After init and load, setup's resume is followed by pause, resume and the final pause,
        // giving four calls from index 2.
        assertEquals(asList("onResume", "onPause", "onResume", "onPause"), logs("i0").subList(2, 6));
    }
}
