package com.duoku.platform.single;

/**
 * Stand-in for the platform SDK's settings: only the mode that the game asks for.
 */
public class DKPlatformSettings {

	public enum SdkMode {
		SDK_BASIC
	}
}
