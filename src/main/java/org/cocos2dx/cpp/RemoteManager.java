/*
 * Serves Firebase Remote Config string values to native code. onInit sets a 36000-second (10-hour)
 * minimum fetch interval and XML defaults, then starts fetchAndActivate. jniFetchRemoteConfig
 * leads to a read of the requested key, and the key and value go to nativeFetchCallback on the GL
 * thread. m_isDelivered lets one request through, and a fetch that activates new values reopens
 * it.
 */
package org.cocos2dx.cpp;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zangames.mahjong.cat.R;

public class RemoteManager extends ManagerHelper {
	private static final String TAG = "RemoteManager";


	public static native void nativeFetchCallback(String key, String data);

	private static RemoteManager m_instance = null;

	public static synchronized RemoteManager Instance() {
		if (m_instance == null)
			m_instance = new RemoteManager();
		return m_instance;
	}

	public static void jniFetchRemoteConfig(final String key) {
		Instance().runOnUiThread(new Runnable() {
			public void run() {
				Instance().fetchRemoteConfig(key);
			}
		});
	}

	/**
	 * m_updated holds the last fetchAndActivate result, and m_isDelivered blocks fetchRemoteConfig
	 * after one delivery.
	 */
	boolean m_updated = false;
	boolean m_isDelivered = false;
	private FirebaseRemoteConfig mFirebaseRemoteConfig;

	public void fetchRemoteConfig(final String key) {
		onLog(TAG, "fetchRemoteConfig::" + key);
		// Null when onInit has not run or getInstance threw, so requests are dropped.
		if(mFirebaseRemoteConfig == null)
		{
			return;
		}
		// All keys share this gate: after "a" is delivered, a request for "b" is dropped until a
		// fetch activates new values. The flag is set before the read, so a read that throws also
		// closes the gate.
		if(m_isDelivered)
		{
			return;
		}
		m_isDelivered = true;
		try {
			final String adsRemoteConfig = mFirebaseRemoteConfig.getString(key);
			onLog(TAG, "fetchRemoteConfig adsRemoteConfig" + adsRemoteConfig);
			StatsManager.Instance().statsRemoteConfig("updated", key);
			// The task passes this request's own key when it runs on the GL thread.
			runOnGLThread(new Runnable() {
				public void run() {
					nativeFetchCallback(key, adsRemoteConfig);
				}
			});
		}catch (Exception e){
			onLog(TAG, "fetchRemoteConfig Exception");
		}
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
	public void onInit(AppActivity activity) {
		super.onInit(activity);
		try {
			mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
			FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
					.setMinimumFetchIntervalInSeconds(36000)
					.build();
			mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
			mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default);
			mFirebaseRemoteConfig.fetchAndActivate()
					.addOnCompleteListener(mActivity, new OnCompleteListener<Boolean>() {
						@Override
						public void onComplete(Task<Boolean> task) {
							if (task.isSuccessful()) {
								// getResult is true only when this call activated newly fetched
								// values. Only then is m_isDelivered cleared, so the next request
								// returns the new data.
								m_updated = task.getResult();
								if(m_updated){
									m_isDelivered = false;
								}
								onLog(TAG, "Fetch Failed::" + m_updated);
								StatsManager.Instance().statsRemoteConfig("success", "");
							} else {
								StatsManager.Instance().statsRemoteConfig("failed", "");
								onLog(TAG, "Fetch Failed");
							}
						}
					});
		}catch (Exception e){
			// Exceptions thrown during setup are reported as "error", while asynchronous fetch
			// failures reach the listener as "failed".
			StatsManager.Instance().statsRemoteConfig("error", "");
		}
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
