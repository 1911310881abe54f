package com.dormelin.mpay.sdk;

/**
 * Payment entry point; per MPayCode, the outcome arrives through onResult as a CODE_PAY_* value.
 */
public interface IPay {

	/**
	 * 支付
	 * 
	 * @param params
	 *            PayParams
	 */
	public void pay(PayParams params);
}
