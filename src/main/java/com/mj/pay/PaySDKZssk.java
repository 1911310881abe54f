/*
 * Connects PayBase to MPaySDK. The constructor initialises the SDK and registers a callback, and
 * pay turns MjPay.CURRENTPAYBEAN into PayParams for MPay. The callback maps result codes to a
 * toast plus PayResult, and an exit confirmation finishes the Activity.
 */
package com.mj.pay;

import android.app.Activity;
import android.widget.Toast;

import com.dormelin.mpay.sdk.IMPaySDKListener;
import com.dormelin.mpay.sdk.LoginResult;
import com.dormelin.mpay.sdk.MPayCode;
import com.dormelin.mpay.sdk.MPaySDK;
import com.dormelin.mpay.sdk.PayParams;
import com.dormelin.mpay.sdk.components.MPay;

import java.util.HashMap;

public class PaySDKZssk extends PayBase {

	public Activity gContext;

	public PaySDKZssk(Activity context) {
		super(context);
		gContext = context;

		MPaySDK.getInstance().init(gContext);

		// The callback field initialiser runs before this constructor body, so the listener passed
		// here is already non-null.
		MPaySDK.getInstance().setSDKListener(callback);

	}

	@Override
	public void pay(IPayListener payinfo) {
		// The listener must be set before the SDK starts, because the callback's PayResult reads
		// it.
		PayBase.iPayListener = payinfo;

		// MjPay.CURRENTPAYBEAN must already be set, as MjPay.Pay does, and must be non-null.
		String dx_id = MjPay.CURRENTPAYBEAN.getPayIDForReserved1();
		String lt_id = MjPay.CURRENTPAYBEAN.getPayIDForReserved2();
		String yd_id = MjPay.CURRENTPAYBEAN.getPayIDForMM();
		String sPrice = MjPay.CURRENTPAYBEAN.getPayPrice();
		// A non-numeric price throws NumberFormatException before anything is sent; "600" becomes
		// 600.
		int iPrice = Integer.parseInt(sPrice);
		PayParams params = new PayParams();

		HashMap<String, String> paycodes = new HashMap<String, String>();

		// Empty codes are sent as empty strings; for example, payBean14 sends "" for all three.
		paycodes.put("paycode_dx", dx_id);
		paycodes.put("paycode_lt", lt_id);
		paycodes.put("paycode_yd", yd_id);

		params.setPaycodes(paycodes);
		// Each request buys exactly one item and uses no coins.
		params.setBuyNum(1);
		params.setCoinNum(0);
		params.setPrice(iPrice);
		params.setProductName(MjPay.CURRENTPAYBEAN.getPayName());

		MPay.getInstance().pay(params);
	}

	private IMPaySDKListener callback = new IMPaySDKListener() {
		@Override
		public void onResult(int code, String msg) {
			// Fail and cancel both report failure, with info "error:" plus the message or
			// "Cancel". Any other code reaches no listener.
			switch (code) {
			case MPayCode.CODE_PAY_SUCCESS:
				Toast.makeText(gContext, "付费成功!", Toast.LENGTH_SHORT).show();
				PayResult(true, "success");
				break;
			case MPayCode.CODE_PAY_FAIL:
				Toast.makeText(gContext, "付费失败!", Toast.LENGTH_SHORT).show();
				PayResult(false, "error:" + msg);
				break;
			case MPayCode.CODE_PAY_CANCEL:
				Toast.makeText(gContext, "付费取消!", Toast.LENGTH_SHORT).show();
				PayResult(false, "Cancel");
				break;
			default:
				break;
			}

		}

		@Override
		public void onLoginResult(int code, LoginResult loginResult) {

		}

		@Override
		public void onExitResult(int code) {
			// Only a confirm code closes the Activity; a cancel shows a toast, and other codes do
			// nothing.
			if (code == MPayCode.CODE_EXIT_CONFIRM) {
				Toast.makeText(gContext, "退出!", Toast.LENGTH_SHORT).show();
				gContext.finish();
			} else if (code == MPayCode.CODE_EXIT_CANCEL) {
				Toast.makeText(gContext, "取消退出!", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	public void payOnResume() {
		MPaySDK.getInstance().onResume();
	}

	@Override
	public void payOnPause() {
		MPaySDK.getInstance().onPause();
	}

	@Override
	public void payOnDestroy() {
	}

	public void exitGame() {
		// The user's choice comes back later through onExitResult.
		MPaySDK.getInstance().onBackPressed();
	}

	public void showMoreGame() {
		MPaySDK.getInstance().moreGame(gContext);
	}

}
