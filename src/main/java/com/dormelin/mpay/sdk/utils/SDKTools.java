package com.dormelin.mpay.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SDKTools {

	/**
	 * The application's manifest meta-data value as a String (booleans and numbers too), or null
	 * when the key is absent.
	 */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// get(key) rather than getString, so boolean and integer meta-data also come back, as
			// "true" or "5".
			if (info.metaData != null && info.metaData.get(key) != null) {
				return String.valueOf(info.metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A package that cannot be found is printed and read as a missing key.
			e.printStackTrace();
		}
		return null;
	}

	public static boolean isNullOrEmpty(String str) {
		// A whitespace-only string counts as non-empty.
		return str == null || str.length() == 0;
	}
}
