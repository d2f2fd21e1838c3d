/*
 * Hosts the game and passes every lifecycle event on to three manager singletons, stats, ads and
 * remote config, always in that order. Each callback runs the engine's own handling through super
 * first, then loops over the array that managers() builds.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StatsManager first: the others report to it.
        for (ManagerHelper manager : managers()) {
            // Each Instance() call creates its manager on first use, so the first onCreate builds
            // them; the array order is the order in which they are initialised.
            manager.onInit(this);
        }
    }

    /**
     * Exposes the engine's content layout so managers can attach views to it; AdsTest expects the
     * banner's parent to be this layout.
     */
    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    private ManagerHelper[] managers() {
        // A new array is built on every call, but it holds the same singletons, and its order
        // fixes the order in which every lifecycle event reaches the managers.
        return new ManagerHelper[]{StatsManager.Instance(), AdsManager.Instance(), RemoteManager.Instance()};
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ManagerHelper manager : managers()) {
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ManagerHelper manager : managers()) {
            manager.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ManagerHelper manager : managers()) {
            manager.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ManagerHelper manager : managers()) {
            manager.onResume();
        }
    }
}
