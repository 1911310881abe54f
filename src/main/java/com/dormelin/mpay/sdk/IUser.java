/*
 * Declares a login call whose options arrive as a string-to-string map.
 */
package com.dormelin.mpay.sdk;

import java.util.Map;

public interface IUser {

	/**
	 * 登录
	 *
	 * @param param
	 */
	public void login(Map<String, String> param);
}
