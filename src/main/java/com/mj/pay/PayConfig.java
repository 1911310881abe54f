/*
 * Holds global static payment settings: the payment-type constants, the current PayType and the
 * ispay switch. MM and TPAD share the value 1, and WO is ZH, so these constants cannot tell those
 * pairs apart.
 */
package com.mj.pay;

public class PayConfig {

	public static final int MM = 1;

	public static final int ZH = 2;

	public static final int WO = ZH;// 联通

	public static final int DX = 3;

	public static final int TPAD = 1;

	public static int PayType = ZH;

	/**
	 * When this is true, MjPay skips SDK setup and reports every Pay as a success.
	 */
	public static boolean ispay = false;

	
	public static int Show_Dialog2_Pay = 1;
	
	
	
	/**
	 * Only type 1 (TPAD or MM) gives "tpad". ZH, WO, DX and any other value give the empty string.
	 */
	public static String getChargeType() {
		String type = "";

		switch (PayType) {
		case PayConfig.ZH: // 联通
			break;
		case PayConfig.TPAD:
			type = "tpad";
			break;
		default:
			break;
		}

		return type;

	}

	public static String getErrorChargeType() {

		String type = "";
		switch (PayType) {
		case PayConfig.ZH: // 联通
			break;
		case PayConfig.TPAD:
			type = "tpad";
			break;
		default:
			break;
		}

		return type;
	}

	public static void ChangePaySDK(String PaySDKName) {
		
		// Only the exact name "tpad" changes PayType; null, empty or any other name leaves it as
		// it was.
		if (PaySDKName != null && !PaySDKName.equals("")) {
			if (PaySDKName.equals("tpad")) {
				PayConfig.PayType = PayConfig.TPAD;
			}
		}
	}

}
