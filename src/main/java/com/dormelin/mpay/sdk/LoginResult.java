package com.dormelin.mpay.sdk;

/**
 * What a login hands to IMPaySDKListener.onLoginResult.
 */
public class LoginResult {
}
