/*
 * Checks that a remote config event reaches the analytics SDK's local database, which happens
 * after a pause rather than at the call.
 */
package org.cocos2dx.cpp;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.*;

/** Alone in its class, so that the analytics SDK starts with this test's application. */
public class AnalyticsTest extends GameTest {

    @Test
    public void remoteConfigEventIsStoredWhenTheActivityPauses() throws Exception {
        start();
        StatsManager.Instance().statsRemoteConfig("updated", "ads_config");
        File store = activity.getDatabasePath("ua.db");
        // The store holds no such event before the pause, so the call alone does not write it.
        assertEquals(0, remoteConfigEvents(store));
        controller.pause();
        // Polls up to 100 times at 50 ms, five seconds in all, because the write happens off the
        // test thread.
        for (int i = 0; i < 100 && remoteConfigEvents(store) == 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(remoteConfigEvents(store) > 0);
    }

    private static int remoteConfigEvents(File store) {
        // A store that has not been created yet counts as zero events.
        if (!store.exists()) {
            return 0;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor events = db.rawQuery("SELECT count(*) FROM __et WHERE __e = ?", new String[]{StatsManager.EVENT_REMOTE_CONFIG})) {
            events.moveToFirst();
            return events.getInt(0);
        }
    }
}
