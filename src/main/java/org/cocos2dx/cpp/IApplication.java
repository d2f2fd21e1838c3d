/*
 * Runs once per process as the Application starts: it initializes Umeng analytics for phone
 * devices with the "GooglePlay" channel and logging off, then calls a_2.c(this).
 */
package org.cocos2dx.cpp;

import android.app.Application;

import b.m.a_2;

import com.umeng.commonsdk.UMConfigure;

public class IApplication extends Application {
	public static final String UM_KEY = "YOUR_UMENG_APP_KEY";

	@Override
	public void onCreate() {
		super.onCreate();

		UMConfigure.init(this, UM_KEY,"GooglePlay",
				UMConfigure.DEVICE_TYPE_PHONE,null);
		UMConfigure.setLogEnabled(false);

		a_2.c(this);
	}
}
