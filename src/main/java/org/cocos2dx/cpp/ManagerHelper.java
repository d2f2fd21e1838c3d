/*
 * Gives each manager the activity it was initialised with, hops onto the UI and GL threads, debug
 * logging, and a main-thread message queue. Subclasses post message codes with sendMsg or
 * sendDelayMsg and override the matching onHandler hooks, which do nothing by default. The
 * lifecycle methods stay abstract, so every manager must answer each of them.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Base of every manager: the activity it serves, its threads, its log, and one main-thread handler
 * that turns message 2 into the video callback, 3 into the interstitial callback and 4 into the
 * banner update.
 */
public abstract class ManagerHelper {
    /**
     * Null until onInit runs, and runOnUiThread and runOnGLThread dereference it, so calling them
     * earlier throws NullPointerException.
     */
    protected AppActivity mActivity;

    /**
     * Bound to the main looper at construction, so handleMessage always runs on the main thread,
     * whichever thread sent the message; each manager has its own handler and only receives its
     * own messages.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // arg1 carries the result code; sendMsg posts empty messages whose arg1 is
                    // zero, so a nonzero code needs sendDelayMsg with a prepared Message.
                    onHandlerVideoCallback(msg.arg1);
                    break;
                case 3:
                    onHandlerInterstitialCallback(msg.arg1);
                    break;
                case 4:
                    onHandlerUpdateBanner();
                    break;
                default:
                    break;
            }
        }
    };

    public void onInit(AppActivity activity) {
        mActivity = activity;
    }

    public void runOnUiThread(Runnable runnable) {
        mActivity.runOnUiThread(runnable);
    }

    public void runOnGLThread(Runnable runnable) {
        mActivity.runOnGLThread(runnable);
    }

    public void onLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    protected void sendMsg(int what) {
        mHandler.sendEmptyMessage(what);
    }

    /**
     * The Message must not already be queued, because Android refuses to enqueue a message that is
     * still in use.
     */
    protected void sendDelayMsg(Message msg, long delayMillis) {
        mHandler.sendMessageDelayed(msg, delayMillis);
    }

    public void onHandlerVideoCallback(int type) {
    }

    public void onHandlerInterstitialCallback(int type) {
    }

    public void onHandlerUpdateBanner() {
    }

    protected abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    protected abstract void onDestroy();

    protected abstract void onPause();

    protected abstract void onResume();
}
