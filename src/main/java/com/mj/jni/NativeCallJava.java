/*
 * Static entry points that the game's native side calls into Java. init, called from
 * GameActivity.onCreate, must run first, because toast, postJavaResultOnGlThread and onExit use
 * the stored activity and Handler. Payment requests are checked against the PayId constants and
 * forwarded to GameActivity.doPay. Exit and more-game requests also go to GameActivity, and the
 * remaining queries return fixed values.
 */
package com.mj.jni;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.mj.game.GameActivity;
import com.mj.pay.PayConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeCallJava {

	private static final String TAG = "NativeCallJava";
	private static final boolean LOG_D = true;
	private static final boolean DO_LOG_TOAST = true;

	private static final boolean TEST_PAY = true;

	static enum PayId {
		xgsy, shalou, shuiguodao, tanhuangdao, fuhuo, douScore, exitDialog, loginGift, pauseDialog, bigGift, newUserHelp, cpUnlock, fanpanGift, oneMaoGift,
	}

	private static Cocos2dxActivity sActivity;
	private static Handler sHandler;

	static public void init(Cocos2dxActivity activity) {
		sActivity = activity;
		// The Handler binds to the calling thread's looper, which is the main thread when called
		// from onCreate, so the work onExit posts runs there.
		sHandler = new Handler();
	}

	static public void toast(final String msg, final boolean isLong) {
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(sActivity.getApplicationContext(), msg,
						isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	static public void postJavaResultOnGlThread(final int pageId,
			final int orderId, final int callId, final int result) {
		// Results for native code are posted to the GL thread, where the Cocos2d-x engine runs.
		sActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				NativeInterface.javaResult(pageId, orderId, callId, result);
			}
		});
	}

	static public void showPay(int pageId, int orderId, int payIdInt, int arg1,
			int arg2) {
		Log.d(TAG, "===== pageId: " + pageId + ", orderId: " + orderId
				+ ", payIdInt: " + payIdInt + ", arg1: " + arg1 + ", arg2: "
				+ arg2);

		PayId[] payIds = PayId.values();
		// PayId has 14 constants, so ids 0 to 13 pass, while 14 or above is logged and dropped
		// with no result sent back.
		if (payIdInt >= payIds.length) {
			Log.d(TAG, "invalid payId: " + payIdInt);
			return;
		}
		// arg1 and arg2 are only logged, and doPay does not read the 0 amount.
		GameActivity.doPay(pageId, orderId, payIdInt, 0);
	}

	static public void doLog(int pageId, int orderId, int logId, int arg1,
			int arg2) {
		Log.e(TAG, "===== NativeCallJava.doLog logId " + logId);
	}

	static public void onExit(int pageId, int orderId, int id) {
		sHandler.post(new Runnable() {
			@Override
			public void run() {
				if (LOG_D)
					Log.d(TAG, "===== NativeCallJava.onExit");
			}
		});
	}

	static public int show1MaoReLife() {
		return 1;
	}

	static public int show2Dialog() {
		return PayConfig.Show_Dialog2_Pay;
	}

	static public void ShowMoreGame() {
		Log.e("tun", "===== NativeCallJava.ShowMoreGame");
		GameActivity.showMoreGame();
	}

	static public int endGame() {
		Log.e("test", "endGame");
		// Only posts the exit message and returns 1 at once, before the platform exit flow
		// completes.
		GameActivity.exitGame();
		return 1;
	}

	static public int getMusicEnabled() {
		Log.e("tuntun", "getMusicEnabled");
		return 1;
	}

	static public int checkMoreGameShow() {
		Log.e("tuntun", "checkMoreGameShow");
		return 0;
	}

	static public int CheckHasPenny() {
		Log.e("tuntun", "CheckHasPenny");
		return 1;
	}

}
