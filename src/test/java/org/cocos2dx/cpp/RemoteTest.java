/*
 * Checks remote config fetches as the native side sees them, and as analytics records their
 * outcome, with and without Firebase started.
 */
package org.cocos2dx.cpp;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class RemoteTest extends GameTest {

    @Test
    public void fetchDeliversTheDefaultOnceAndReportsIt() throws Exception {
        start();
        RemoteManager.jniFetchRemoteConfig("ads_config");
        // The native side gets the key's default value, and analytics gets an updated report.
        assertEquals(asList("nativeFetchCallback ads_config {\"interstitial\":1}"), nativeLog());
        assertTrue(logs("StatsManager").contains("statsRemoteConfig::updated::ads_config"));

        RemoteManager.jniFetchRemoteConfig("ads_config");
        // A second fetch for the same key adds nothing, leaving one entry.
        assertEquals(1, nativeLog().size());
    }

    @Test
    public void fetchOutcomeReachesAnalytics() throws Exception {
        start();
        // Polls up to 100 rounds, each advancing the looper 50 ms and sleeping 50 ms, because the
        // failed report comes from work off the test thread.
        for (int i = 0; i < 100 && !logs("StatsManager").contains("statsRemoteConfig::failed::"); i++) {
            idle(50);
            Thread.sleep(50);
        }
        assertTrue(logs("StatsManager").contains("statsRemoteConfig::failed::"));
    }

    @Test
    public void setupWithoutFirebaseReportsErrorAndAnswersNothing() throws Exception {
        // Skips the Firebase provider, so setup runs with no FirebaseApp.
        startActivity();
        assertTrue(logs("StatsManager").contains("statsRemoteConfig::error::"));
        RemoteManager.jniFetchRemoteConfig("ads_config");
        assertTrue(nativeLog().isEmpty());
    }
}
