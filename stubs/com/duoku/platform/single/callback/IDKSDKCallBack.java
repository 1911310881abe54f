package com.duoku.platform.single.callback;

/**
 * Stand-in for the platform SDK's callback: each answer is one string.
 */
public interface IDKSDKCallBack {
	public void onResponse(String paramString);
}
