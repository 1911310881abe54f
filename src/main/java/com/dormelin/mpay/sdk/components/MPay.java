package com.dormelin.mpay.sdk.components;

import com.dormelin.mpay.sdk.IPay;
import com.dormelin.mpay.sdk.MPayCode;
import com.dormelin.mpay.sdk.MPaySDK;
import com.dormelin.mpay.sdk.PayParams;

/**
 * Pays through the channel that MPaySDK created; with none, the answer is CODE_UNINIT.
 */
public class MPay {
	private static MPay instance;

	public static MPay getInstance() {
		if (instance == null) {
			instance = new MPay();
		}
		return instance;
	}

	public void pay(PayParams params) {
		IPay pay = MPaySDK.getInstance().getPay();
		// With no channel (init not called, or the named class failed to load), the game's
		// listener gets CODE_UNINIT instead of an exception.
		if (pay == null) {
			MPaySDK.getInstance().onResult(MPayCode.CODE_UNINIT, "no channel");
			return;
		}
		pay.pay(params);
	}
}
