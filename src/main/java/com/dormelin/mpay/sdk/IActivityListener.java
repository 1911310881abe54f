/*
 * Declares callbacks that mirror Android Activity lifecycle, result and new-intent events, plus
 * hooks for about text, a more-games screen and level progress reports.
 */
package com.dormelin.mpay.sdk;

import android.app.Activity;
import android.content.Intent;

public interface IActivityListener {
	public void onResume();

	public void onPause();

	public void onStop();

	public void onDestroy();

	public void onRestart();

	public void onBackPressed();

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onNewIntent(Intent intent);

	public String about(String paramString);

	public void moreGame(Activity activity);

	/*
	 * 用于通关游戏生成排行榜调用
	 */
	public void finishLevel(String leveldata);

	/**
	 * Takes the same kind of leveldata string as finishLevel.
	 */
	public void failLevel(String leveldata);

	public void startLevel(String leveldata);
}
