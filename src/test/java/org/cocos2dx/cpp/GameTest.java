/*
 * Base for the Robolectric tests. Before each test it clears the three manager singletons and
 * Firebase's app instances so nothing carries over, and subclasses then start the app with or
 * without Firebase. Helpers advance the main looper's clock, read ShadowLog by tag, and collect
 * what the native library logged once the GL thread has drained.
 */
package org.cocos2dx.cpp;

import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as Android would, with fresh managers each test, and reads what it logs. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void newProcess() throws Exception {
        for (Class<?> manager : new Class<?>[]{StatsManager.class, AdsManager.class, RemoteManager.class}) {
            // Reflection is needed because m_instance is private, and every manager must use that
            // exact field name or getDeclaredField throws NoSuchFieldException.
            Field instance = manager.getDeclaredField("m_instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Without this, a FirebaseApp made by an earlier test would still exist.
        FirebaseApp.clearInstancesForTest();
    }

    protected void start() {
        // Runs Firebase's init provider as the system would before the activity; its authority is
        // the application id followed by firebaseinitprovider.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zangames.mahjong.cat.firebaseinitprovider");
        startActivity();
    }

    protected void startActivity() {
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    protected static void idle(long millis) {
        // Moves the paused main looper's clock forward, running every message due by then, delayed
        // ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the native library got, once the GL thread has run all it was given. */
    protected List<String> nativeLog() throws InterruptedException {
        // The countdown is queued behind all earlier tasks on the single GL thread, so when it
        // runs they have finished; the wait gives up after five seconds and returns whatever has
        // been logged.
        CountDownLatch done = new CountDownLatch(1);
        activity.runOnGLThread(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        return logs("MyGame");
    }
}
