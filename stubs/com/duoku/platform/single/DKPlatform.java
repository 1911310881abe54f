package com.duoku.platform.single;

import android.app.Activity;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;

/**
 * Stand-in for the platform SDK (init, ads init, exit dialog, statistics, floating service). Init
 * answers "init complete" (function_code 5001) and the exit dialog stands for a confirmed exit.
 */
public class DKPlatform {

	private static final String TAG = "DKPlatform";
	private static DKPlatform instance;

	public static DKPlatform getInstance() {
		if (instance == null) {
			instance = new DKPlatform();
		}
		return instance;
	}

	public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode,
			Object gameInfo, Object propsInfo, IDKSDKCallBack callback) {
		Log.i(TAG, "init " + mode + " for " + activity.getClass().getSimpleName());
		callback.onResponse("{\"function_code\":5001}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		Log.i(TAG, "bdgameInit (ads)");
		callback.onResponse("{\"function_code\":0}");
	}

	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		Log.i(TAG, "bdgameExit: exit confirmed");
		callback.onResponse("{\"function_code\":0}");
	}

	public void pauseBaiduMobileStatistic(Activity activity) {
		Log.i(TAG, "pauseBaiduMobileStatistic");
	}

	public void resumeBaiduMobileStatistic(Activity activity) {
		Log.i(TAG, "resumeBaiduMobileStatistic");
	}

	public void stopSuspenstionService(Activity activity) {
		Log.i(TAG, "stopSuspenstionService");
	}
}
