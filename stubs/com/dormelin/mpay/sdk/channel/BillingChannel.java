package com.dormelin.mpay.sdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.dormelin.mpay.sdk.IActivityListener;
import com.dormelin.mpay.sdk.IApplicationListener;
import com.dormelin.mpay.sdk.IPay;
import com.dormelin.mpay.sdk.MPayCode;
import com.dormelin.mpay.sdk.MPaySDK;
import com.dormelin.mpay.sdk.PayParams;

/**
 * Stand-in for the billing channel behind the pay SDK, named in the manifest's meta-data. Every pay
 * is answered unpaid (CODE_PAY_FAIL) unless a test's own call to answerPaysWith sets another code;
 * Back answers CODE_EXIT_CONFIRM. The other callbacks only log.
 */
public class BillingChannel implements IPay, IActivityListener, IApplicationListener {

	private static final String TAG = "BillingChannel";
	private static int payAnswer = MPayCode.CODE_PAY_FAIL;

	/**
	 * For tests only: the code that later pays are answered with.
	 */
	public static void answerPaysWith(int code) {
		payAnswer = code;
	}

	@Override
	public void pay(PayParams params) {
		Log.i(TAG, "pay " + params.getProductName() + " price=" + params.getPrice() + " paycodes="
				+ params.getPaycodes());
		MPaySDK.getInstance().onResult(payAnswer, payAnswer == MPayCode.CODE_PAY_FAIL ? "unpaid" : "");
	}

	@Override
	public void onBackPressed() {
		Log.i(TAG, "onBackPressed: exit confirmed");
		MPaySDK.getInstance().onExitResult(MPayCode.CODE_EXIT_CONFIRM);
	}

	@Override
	public void moreGame(Activity activity) {
		Log.i(TAG, "moreGame");
	}

	@Override
	public void onResume() {
		Log.i(TAG, "onResume");
	}

	@Override
	public void onPause() {
		Log.i(TAG, "onPause");
	}

	@Override
	public void onStop() {
		Log.i(TAG, "onStop");
	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}

	@Override
	public void onRestart() {
		Log.i(TAG, "onRestart");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent");
	}

	@Override
	public String about(String paramString) {
		return TAG;
	}

	@Override
	public void finishLevel(String leveldata) {
		Log.i(TAG, "finishLevel " + leveldata);
	}

	@Override
	public void failLevel(String leveldata) {
		Log.i(TAG, "failLevel " + leveldata);
	}

	@Override
	public void startLevel(String leveldata) {
		Log.i(TAG, "startLevel " + leveldata);
	}

	@Override
	public void onProxyAttachBaseContext(Context context) {
		Log.i(TAG, "onProxyAttachBaseContext");
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
		Log.i(TAG, "onProxyConfigurationChanged");
	}

	@Override
	public void onProxyCreate() {
		Log.i(TAG, "onProxyCreate");
	}
}
