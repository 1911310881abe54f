package com.dormelin.mpay.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.dormelin.mpay.sdk.utils.SDKTools;

/**
 * The pay SDK's entry: it creates the billing channel named in the manifest's meta-data, hands the
 * activity's events on to it, and hands the channel's answers on to the game's listener.
 */
public class MPaySDK {
	private static final String TAG = "MPaySDK";
	/**
	 * Manifest meta-data key naming the channel class (IPay and IActivityListener).
	 */
	private static final String CHANNEL_NAME = "MPAY_CHANNEL_NAME";
	/**
	 * Manifest meta-data switch for the game's music; absent means enabled.
	 */
	private static final String MUSIC_ENABLED = "MPAY_MUSIC_ENABLED";
	private static final String DEFAULT_PKG_NAME = "com.dormelin.mpay.sdk";
	/**
	 * Created on the first getInstance call and kept from then on; every caller shares this one
	 * object.
	 */
	private static MPaySDK instance;

	private Application application;
	/**
	 * The activity from the latest init. isMusicEnabled reads from it when no Application was set.
	 */
	private Activity context;
	private IMPaySDKListener listener;
	private IPay pay;
	private IActivityListener activityListener;

	public static MPaySDK getInstance() {
		if (instance == null) {
			instance = new MPaySDK();
		}
		return instance;
	}

	public void setApplication(Application application) {
		this.application = application;
	}

	/**
	 * Keeps the activity and creates the channel; a name that does not load is printed and leaves
	 * no channel.
	 */
	public void init(Activity activity) {
		context = activity;
		// Cleared first, so a missing or failing channel name never leaves the previous init's
		// channel in use.
		pay = null;
		activityListener = null;
		String name = SDKTools.getMetaData(activity, CHANNEL_NAME);
		if (SDKTools.isNullOrEmpty(name)) {
			Log.e(TAG, "init: no channel in meta-data " + CHANNEL_NAME);
			return;
		}
		try {
			// A name starting with "." is relative to this SDK's package: ".channel.X" loads
			// "com.dormelin.mpay.sdk.channel.X". The class needs a public no-argument constructor.
			Object channel = Class.forName(name.startsWith(".") ? DEFAULT_PKG_NAME + name : name)
					.newInstance();
			// If the class implements IPay but not IActivityListener, the next cast throws after
			// pay is already set. activityListener then stays null.
			pay = (IPay) channel;
			activityListener = (IActivityListener) channel;
			Log.i(TAG, "init: channel " + channel.getClass().getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public IPay getPay() {
		return pay;
	}

	public void setSDKListener(IMPaySDKListener listener) {
		this.listener = listener;
	}

	/**
	 * With no listener set, the answer is dropped.
	 */
	public void onResult(int code, String msg) {
		if (listener != null) {
			listener.onResult(code, msg);
		}
	}

	public void onExitResult(int code) {
		if (listener != null) {
			listener.onExitResult(code);
		}
	}

	public void onResume() {
		if (activityListener != null) {
			activityListener.onResume();
		}
	}

	public void onPause() {
		if (activityListener != null) {
			activityListener.onPause();
		}
	}

	public void onBackPressed() {
		if (activityListener != null) {
			activityListener.onBackPressed();
		}
	}

	public void moreGame(Activity activity) {
		if (activityListener != null) {
			activityListener.moreGame(activity);
		}
	}

	public boolean isMusicEnabled() {
		String enabled = SDKTools.getMetaData(application != null ? application : context, MUSIC_ENABLED);
		// An absent or empty value means enabled. Any other value enables only if it parses as
		// "true" ignoring case, so "yes" disables.
		return SDKTools.isNullOrEmpty(enabled) || Boolean.parseBoolean(enabled);
	}
}
