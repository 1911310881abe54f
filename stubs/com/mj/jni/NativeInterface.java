package com.mj.jni;

import android.util.Log;

/**
 * Stand-in for the native game library's JNI entry: it logs what it receives, so a run shows the
 * result that reached the game.
 */
public class NativeInterface {

	private static final String TAG = "NativeInterface";

	public static void javaResult(int pageId, int orderId, int callId, int result) {
		Log.i(TAG, "javaResult pageId=" + pageId + " orderId=" + orderId + " callId=" + callId
				+ " result=" + result);
	}
}
