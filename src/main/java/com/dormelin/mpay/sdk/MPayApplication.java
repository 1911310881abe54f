package com.dormelin.mpay.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.dormelin.mpay.sdk.utils.SDKTools;

/**
 * This is MPaySDK application class, allow users to expand to inherit from it
 * here.
 * 
 * @description：渠道游戏Application类，配置在AndroidManifest.xml中
 */
public class MPayApplication extends Application {
	/**
	 * Manifest meta-data key naming the IApplicationListener class to create as the proxy.
	 */
	private static final String PROXY_NAME = "U8_APPLICATION_PROXY_NAME";
	private static final String DEFAULT_PKG_NAME = "com.dormelin.mpay.sdk";
	private IApplicationListener listener;

	/**
	 * On the initialization of the Application {@link #onCreate} callback.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// The SDK gets the application before the proxy's onCreate runs.
		MPaySDK.getInstance().setApplication(this);
		if (listener != null) {
			listener.onProxyCreate();
		}
	}

	/**
	 * On the initialization of the Application {@link #attachBaseContext}
	 * callback.
	 *
	 * @param context
	 */
	@Override
	public void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		// The proxy is built here, before onCreate, so it also sees attachBaseContext; a null
		// result disables all forwarding.
		listener = initProxyApplication();
		if (listener != null) {
			listener.onProxyAttachBaseContext(context);
		}
	}

	/**
	 * the method handles Application system configuration changed, such as
	 * landscape and portrait switch.
	 *
	 * @param newConfig
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (listener != null) {
			listener.onProxyConfigurationChanged(newConfig);
		}
	}

	private IApplicationListener initProxyApplication() {
		IApplicationListener appListener = null;
		String appName = SDKTools.getMetaData(this, PROXY_NAME);
		if (appName != null && !SDKTools.isNullOrEmpty(appName)) {
			// A leading dot is relative to this package, so ".Foo" becomes
			// "com.dormelin.mpay.sdk.Foo".
			if (appName.startsWith(".")) {
				appName = DEFAULT_PKG_NAME + appName;
			}
			// The class needs an accessible no-argument constructor. Load failures are only
			// printed, and the app runs on with no proxy.
			try {
				Class<?> appClass = Class.forName(appName);
				appListener = (IApplicationListener) appClass.newInstance();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return appListener;
	}
}
