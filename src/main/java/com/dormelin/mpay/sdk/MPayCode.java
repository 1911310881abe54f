/*
 * Holds the numeric result codes that the callback comments tie to onResult and onLoginResult, the
 * meta-data key names for carrier pay codes, and the carrier network type codes. The class defines
 * only static constants, so callers compare against these values directly.
 */
package com.dormelin.mpay.sdk;

public class MPayCode {
	/**
	 * Every member is static, so an instance carries no state.
	 */
	public MPayCode() {
	}

	/**
	 * --------------------------------------------------------------------------
	 * *****************************************XXX_SUCCESS接口
	 * ***************************
	 * ---------------------------------------------------------------------
	 * -----
	 * CODE:1
	 * 回调函数：onResult(int Code, String Msg) SDK初始化回调
	 * --------------------------------------------------------------------------
	 */
	public static final int CODE_INIT_SUCCESS = 1;

	/*
	 * ---------------------------------------------------------------------
	 * ----- CODE:4 回调函数：onLoginResult(int Code,loginResult) 联合登录回调
	 * -------------------------------------------------------------------
	 * ---------------------------------
	 */
	public static final int CODE_LOGIN_SUCCESS = 4;

	/*
	 * ---------------------------------------------------------------------
	 * ----- CODE:8 回调函数：onResult(int Code, String Msg)
	 * 联合Logout回调
	 * -----------------------------------------------
	 * ---------------------------------
	 */
	public static final int CODE_LOGOUT_SUCCESS = 8;

	/*
	 * ---------------------------------------------------------------------
	 * ----- CODE:10,12 回调函数：onResult(int Code, String Msg)
	 * 联合Pay回调
	 * Code:12 用户未支付
	 * -----------------------------
	 * ---------------------------------------------
	 */
	public static final int CODE_PAY_SUCCESS = 10;
	/**
	 * Value 12 marks a payment the user did not make, which is kept apart from CODE_PAY_FAIL (11).
	 */
	public static final int CODE_PAY_CANCEL = 12;

	/*
	 * ---------------------------------------------------------------------
	 * ----- CODE:13,14 回调函数：onResult(int Code, String Msg)
	 * 联合Exit回调
	 * Code:14 用户未确定退出
	 * -----------------------------------------
	 * ---------------------------------------------------
	 */
	public static final int CODE_EXIT_CONFIRM = 13;
	/**
	 * Pairs with CODE_EXIT_CONFIRM (13), so an exit prompt resolves to 13 or 14.
	 */
	public static final int CODE_EXIT_CANCEL = 14;

	/*
	 * 库代码支付类型定义，meta-data里面的paycode使用这里的常量
	 * paycode_lt 对应中国联通
	 * paycode_yd 对应中国移动
	 * paycode_dx 对应中国电信
	 */
	public static final String PAYCODE_LT = "paycode_lt";
	/**
	 * These are String keys, so they cannot be confused with the int network type codes 15 to 17.
	 */
	public static final String PAYCODE_YD = "paycode_yd";
	public static final String PAYCODE_DX = "paycode_dx";
	/*
	 * --------------------------------------------------------------------------
	 * *****************************************XXX_FAIL接口
	 * ***************************
	 * ---------------------------------------------------------------------
	 * -----
	 * 回调函数：onResult(int Code, String Msg)
	 * 无网络，初始化，登录，登出，支付失败回调
	 * --------------------------------------------
	 */
	public static final int CODE_NO_NETWORK = 0;
	/**
	 * Each failure code sits just after its success code: init 1 and 2, login 4 and 5, logout 8
	 * and 9, pay 10 and 11.
	 */
	public static final int CODE_INIT_FAIL = 2;
	/**
	 * Value 3 falls between the init codes (1, 2) and the login codes (4 to 7).
	 */
	public static final int CODE_UNINIT = 3;
	public static final int CODE_LOGIN_FAIL = 5;
	public static final int CODE_LOGOUT_FAIL = 9;
	public static final int CODE_PAY_FAIL = 11;
	/**
	 * Declared after the pay codes, but 6 lies in the login range with 4, 5 and 7.
	 */
	public static final int CODE_LOGIN_TIMEOUT = 6;

	/*
	 * CODE:7，未登录或登陆失败，依赖于渠道登录接口
	 */
	public static final int CODE_UNLOGIN = 7;
	/*
	 * CODE:15，登陆却已经打开登陆框，引导用户登陆请稍等。
	 */
	public static final int CODE_LOGIN_BUSY = 15;
	
	/*
	 * CODE:15-17，网络运营商类型：中国联通、中国电信、中国移动
	 */
	public static final int CODE_NETWORK_TYPE_LT = 15;
	/**
	 * The network type order here is LT, DX, YD (15, 16, 17), while the pay code keys list LT, YD,
	 * DX.
	 */
	public static final int CODE_NETWORK_TYPE_DX = 16;
	/**
	 * These codes share one int space with the result codes, and CODE_NETWORK_TYPE_LT has the same
	 * value, 15, as CODE_LOGIN_BUSY, so one switch cannot use both as case labels.
	 */
	public static final int CODE_NETWORK_TYPE_YD = 17;

}
