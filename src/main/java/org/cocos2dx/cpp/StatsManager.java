/*
 * Wraps the analytics SDK as the first manager to start. On init it logs whether the SDK is
 * already configured, and it records each remote config outcome as one analytics event. Its
 * lifecycle hooks only log, and the tests read those lines back by tag.
 */
package org.cocos2dx.cpp;

import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class StatsManager extends ManagerHelper {
    private static final String TAG = "StatsManager";
    public static final String EVENT_REMOTE_CONFIG = "remote_config";

    private static StatsManager m_instance = null;

    /**
     * Lazy singleton; synchronized stops two threads from creating two instances, and GameTest
     * clears m_instance by reflection so each test starts fresh.
     */
    public static synchronized StatsManager Instance() {
        if (m_instance == null)
            m_instance = new StatsManager();
        return m_instance;
    }

    @Override
    public void onInit(AppActivity activity) {
        super.onInit(activity);
        // getInitStatus is only read here; this manager never configures the SDK itself.
        onLog(TAG, "onInit::analytics initialised " + UMConfigure.getInitStatus());
    }

    /**
     * One analytics event carrying the remote config status and the key it was asked for.
     */
    public void statsRemoteConfig(String status, String key) {
        onLog(TAG, "statsRemoteConfig::" + status + "::" + key);
        // Empty values are still stored: the failed and error reports in RemoteTest arrive with an
        // empty key and still produce an event.
        Map<String, String> values = new HashMap<>();
        values.put("status", status);
        values.put("key", key);
        // Uses mActivity as the context, so this is valid only after onInit.
        MobclickAgent.onEvent(mActivity, EVENT_REMOTE_CONFIG, values);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        onLog(TAG, "onActivityResult");
    }

    @Override
    protected void onDestroy() {
        onLog(TAG, "onDestroy");
    }

    @Override
    protected void onPause() {
        onLog(TAG, "onPause");
    }

    @Override
    protected void onResume() {
        onLog(TAG, "onResume");
    }
}
