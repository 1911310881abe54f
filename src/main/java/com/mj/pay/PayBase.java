/*
 * Serves as the base for payment backends. It holds the shared static listener and turns a
 * backend's result into a listener call and a reporting AppTask, both run on the UI thread.
 * Subclasses set the listener in pay and then call PayResult.
 */
package com.mj.pay;

import android.app.Activity;
import android.content.Context;

import com.mj.log.AppTask;

public abstract class PayBase {

	/**
	 * Every pay call overwrites this static listener, so results go to the caller that was set
	 * last.
	 */
	public static IPayListener iPayListener;

	private boolean payResult;
	private String info;

	private Context gContext;

	private static final String TAG = "PayBase";

	private AppTask mAppTask;

	public PayBase(Activity gContext) {
		this.gContext = gContext;
	}

	/**
	 * 支付代码
	 */
	public abstract void pay(IPayListener payinfo);

	public abstract void payOnPause();

	public abstract void payOnResume();

	public abstract void payOnDestroy();

	/**
	 * Values are kept in fields that the Runnable reads later, so two quick calls both report the
	 * newer values. A null bean or listener suppresses the report. Success runs AppTask code 1 and
	 * failure runs code 2.
	 */
	protected void PayResult(boolean success, String info) {
		payResult = success;
		this.info = info;

		try {
			((Activity) gContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (MjPay.CURRENTPAYBEAN != null && iPayListener != null) {
						if (null == PayBase.this.info) {
							PayBase.this.info = "";
						}
						if (PayBase.this.payResult) {
							iPayListener.paySuccess(MjPay.CURRENTPAYBEAN);
							mAppTask = new AppTask(gContext, 1,
									PayBase.this.info, MjPay.CURRENTPAYBEAN);
							mAppTask.execute("");
						} else {
							iPayListener
									.payError(MjPay.CURRENTPAYBEAN, PayBase.this.info);
							mAppTask = new AppTask(gContext, 2,
									PayBase.this.info, MjPay.CURRENTPAYBEAN);
							mAppTask.execute("");
						}

					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void PayResult(boolean success, int info) {
		// An int argument is turned into text; for example, 404 becomes "404".
		PayResult(success, info + "");
	}

}
