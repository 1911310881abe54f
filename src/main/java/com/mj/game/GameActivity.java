/*
 * Connects the game's native side to payment and platform SDKs inside the Cocos2d-x activity.
 * Native code calls the static doPay, showMoreGame and exitGame, which post messages to the static
 * mHandler. For a payment, the handler passes the PayBean to MjPay. The IPayListener callbacks
 * paySuccess and payError then post a second message, whose case reports to
 * NativeInterface.javaResult on the GL thread. onCreate must run before any static method, because
 * those methods read sActivity and mjPay, which it sets.
 */
package com.mj.game;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.mj.jni.NativeCallJava;
import com.mj.jni.NativeInterface;
import com.mj.pay.IPayListener;
import com.mj.pay.MjPay;
import com.mj.pay.PayBean;
import com.tendcloud.tenddata.TCAgent;
import com.dormelin.mpay.sdk.MPaySDK;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity implements IPayListener {
	public static GameActivity sActivity;

	static MjPay mjPay;

	private static final String TAG = null;

	/**
	 * Set to EVENT_TYPE_PLAY_VIDEO_2 while a payment started by the handler is waiting, and reset
	 * to -1 when its success or error arrives, so -1 means none is pending.
	 */
	public static int sEventType = -1;
	public static final int EVENT_TYPE_PLAY_VIDEO_1 = 0;
	public static final int EVENT_TYPE_PLAY_VIDEO_2 = 1;
	public static final int EVENT_TYPE_PLAY_VIDEO_3 = 2;
	public static final int EVENT_TYPE_PLAY_VIDEO_4 = 3;

	private static final int MESSAGE_DOPAY = 0;
	private static final int MESSAGE_SUCCESS = 1;
	private static final int MESSAGE_ERROR = 2;
	private static final int MESSAGE_EXIT = 3;
	private static final int MESSAGE_MORE = 4;

	/**
	 * These hold the values of the latest doPay call and are read again when a result is reported,
	 * so each result carries the page and order of the most recent request.
	 */
	public static int pageId, orderId, payId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NativeCallJava.init(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		sActivity = this;
		mjPay = new MjPay(sActivity);
		initAds();
		//统计
		String pack = getPackageName();
		// The channel suffix is the last package segment: for a package ending in ".game", ch is
		// "game", giving "zssk_game"; a name with no dot gives idx -1, so ch is the whole name.
		int idx = pack.lastIndexOf(".");
		String ch = pack.substring(idx + 1);
		TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", "zssk_" + ch);
		TCAgent.setReportUncaughtExceptions(true);

	}

	private void initAds() {
		DKPlatform.getInstance().bdgameInit(this,new IDKSDKCallBack(){

			@Override
			public void onResponse(String resultStr) {
				Log.d("GameMainActivity", "bggameInit success");
			}
	    	
	    });
	}

	/**
	 * 记录支付参数，并通过主线程 Handler 发起SDK支付
	 */
	public static void doPay(int ppageId, int porderId, int payID, int yuan) {
		pageId = ppageId;
		orderId = porderId;
		payId = payID;

		final Message msg = new Message();
		final Bundle data = new Bundle();

		// The bean is looked up on the caller's thread and travels in the Bundle as a
		// Serializable, so the handler gets the bean for this payID.
		data.putSerializable("payBean", mjPay.getPayBeanByPayID(payID));
		msg.what = MESSAGE_DOPAY;
		msg.setData(data);

		mHandler.sendMessage(msg);
	}

	public static void toCancle(int payID) {
		// Cancellation goes through payError, so native code sees it as result 1, the same as a
		// failed payment.
		sActivity.payError(mjPay.getPayBeanByPayID(payID), "");
	}

	public static void showMoreGame() {
		Message msg = new Message();
		msg.what = MESSAGE_MORE;
		mHandler.sendMessage(msg);

	}

	public static void exitGame() {
		Message msg = new Message();
		msg.what = MESSAGE_EXIT;
		mHandler.sendMessage(msg);
	}

	public static boolean getMusicEnabled() {
		return MPaySDK.getInstance().isMusicEnabled();
	}

	public void onPause() {
		DKPlatform.getInstance().pauseBaiduMobileStatistic(this);
		super.onPause();
		mjPay.payOnPause();
		TCAgent.onPause(this);
	}

	public void onResume() {
		DKPlatform.getInstance().resumeBaiduMobileStatistic(this);
		super.onResume();
		mjPay.payOnResume();
		
		TCAgent.onResume(this);
	}

	@Override
	public void onDestroy() {
		DKPlatform.getInstance().stopSuspenstionService(this);
		super.onDestroy();
	}

	protected void onCocosResume() {

	}

	@Override
	public void paySuccess(final PayBean payBean) {
		TCAgent.onEvent(this, "payID:" + payId, "true");
		Message msg = new Message();
		msg.what = MESSAGE_SUCCESS;
		msg.obj = payBean;
		mHandler.sendMessage(msg);
	}

	@Override
	public void payError(final PayBean payBean, String info) {
		TCAgent.onEvent(this, "payID:" + payId, "false");
		Message msg = new Message();
		msg.what = MESSAGE_ERROR;
		msg.obj = payBean;
		mHandler.sendMessage(msg);
	}

	/**
	 * Created without a Looper, so it binds to the thread that initializes this class; work posted
	 * here runs on that thread, and results for native code are moved on to the GL thread.
	 */
	private static Handler mHandler = new Handler() {
		private PayBean payBean;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_DOPAY:
				sEventType = EVENT_TYPE_PLAY_VIDEO_2;
				// payBean is one field shared by all messages, so the result cases below take its pay
				// id before posting, and a newer message handled in between cannot change it.
				payBean = (PayBean) msg.getData().getSerializable("payBean");
				mjPay.Pay(payBean, sActivity);
				break;
			case MESSAGE_SUCCESS:
				sEventType = -1;
				payBean = (PayBean) msg.obj;
				final String successPayId = payBean.getPayID();

				sActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						// Result code 0 marks success and 1 an error; the String pay id is parsed
						// with Integer.valueOf, so it must hold a decimal integer.
						NativeInterface.javaResult(pageId, orderId,
								Integer.valueOf(successPayId), 0);
					}
				});
				break;
			case MESSAGE_ERROR:
				sEventType = -1;
				payBean = (PayBean) msg.obj;
				final String errorPayId = payBean.getPayID();
				sActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						NativeInterface.javaResult(pageId, orderId,
								Integer.valueOf(errorPayId), 1);
					}
				});
				break;
			case MESSAGE_EXIT:
				// When DKPlatform's exit response arrives, the activity finishes and the process
				// is killed, so no native state outlives the exit.
				DKPlatform.getInstance().bdgameExit(sActivity, new IDKSDKCallBack() {
		             public void onResponse(String resultStr) {
		                   Toast.makeText(sActivity, "退出游戏", Toast.LENGTH_LONG).show();
		                   sActivity.finish();
		                   android.os.Process.killProcess(android.os.Process.myPid());
		                   }});
				break;
			case MESSAGE_MORE:
				mjPay.showMoreGame();
				break;
			default:
				break;
			}
		}
	};

	public static Context getActivity() {
		return sActivity;
	}

}
