package com.dormelin.mpay.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * MPaySDK Application Class init class. You can copy the class file to the
 * project, modify or extension of class file, and in the project
 * AndroidManifest.xml file add entries Application name in the meta-data.
 */
public interface IApplicationListener {
	/**
	 * Call {@link Application#attachBaseContext}
	 *
	 * @param context
	 */
	public void onProxyAttachBaseContext(Context context);

	/**
	 * Call {@link Application#onConfigurationChanged}
	 *
	 * @param newConfig
	 */
	public void onProxyConfigurationChanged(Configuration newConfig);

	/**
	 * Call {@link Application#onCreate}
	 */
	public void onProxyCreate();
}
