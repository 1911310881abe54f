package com.dormelin.mpay.sdk;

public interface IMPaySDKListener {

	/***
	 * 所有返回的CONFIRM或SUCCESS 注意为异步 如：CODE_INIT_SUCCESS CODE_LOGIN_SUCCESS
	 * CODE_PAY_SUCCESS等 CANCEL就是用户不选此功能 如：CODE_EXIT_CANCEL CODE_PAY_CANCEL
	 * 错误回调XXX_FAIL：如：CODE_PAY_FAIL
	 */
	public void onResult(int code, String msg);

	/**
	 * 登录成功会返回此方法
	 * 
	 * @param code
	 * @param result
	 *            :LoginResult类，请详见LoginResult类描述
	 */
	public void onLoginResult(int code, LoginResult result);

	/**
	 * Receives only an exit code, with no message, unlike onResult.
	 */
	public void onExitResult(int code);
}
