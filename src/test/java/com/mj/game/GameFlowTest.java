/*
 * Drives the game under Robolectric through its activities and the NativeCallJava entry points. It
 * observes the results through ShadowLog tags, the latest toast and ShadowProcess. Static state
 * shared between tests is reset around each test so they can run in any order: the AppUtils
 * singleton, the answer BillingChannel gives to pays, and PayConfig.ispay. Work posted to the main
 * looper, such as results and toasts, only runs when a test idles the looper, so most checks
 * follow idle().
 */
package com.mj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.dormelin.mpay.sdk.MPayCode;
import com.dormelin.mpay.sdk.MPaySDK;
import com.dormelin.mpay.sdk.channel.BillingChannel;
import com.mj.jni.NativeCallJava;
import com.mj.log.AppUtils;
import com.mj.log.RecordingServer;
import com.mj.pay.PayConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {

	@Before
	public void freshAppUtils() {
		// AppUtils keeps the first Context for good; this test's application must answer it.
		ReflectionHelpers.setStaticField(AppUtils.class, "mAppUtils", null);
	}

	@After
	public void unpaidAgain() throws InterruptedException {
		// Waits for the reports queued so far, then restores the fail answer and ispay false,
		// which the other tests assume as their defaults.
		RecordingServer.awaitReports();
		BillingChannel.answerPaysWith(MPayCode.CODE_PAY_FAIL);
		PayConfig.ispay = false;
	}

	private static GameActivity startGame() {
		// setup() takes the activity through create, start and resume before returning it.
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Returns the last message logged under NativeInterface, or null when there is none.
	 * payIdBeyondTheListIsRefused relies on that null to mean no result reached the game.
	 */
	private static String lastJavaResult() {
		List<String> results = logs("NativeInterface");
		return results.isEmpty() ? null : results.get(results.size() - 1);
	}

	/**
	 * Any BillingChannel message beginning with "pay " counts as the channel having been asked to
	 * pay.
	 */
	private static boolean channelPaid() {
		for (String message : logs("BillingChannel")) {
			if (message.startsWith("pay ")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The shadow TelephonyManager answers with this operator from then on, so it must be set
	 * before the game reads it.
	 */
	private static void simOperator(String operator) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(operator);
	}

	@Test
	public void appStartHandsAttachAndCreateToTheManifestProxy() {
		// No activity is built in this test. The log holds only the two proxy calls made when the
		// Application started.
		assertEquals("[onProxyAttachBaseContext, onProxyCreate]", logs("BillingChannel").toString());
	}

	@Test
	public void launcherStartsTheGameAndBackExits() {
		ActivityController<GameMainActivity> launcher = Robolectric.buildActivity(GameMainActivity.class).setup();
		Intent next = shadowOf(launcher.get()).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(launcher.get().isFinishing());

		// The back key on the launcher is expected to kill the process.
		launcher.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	private static String payWith(int answer) {
		BillingChannel.answerPaysWith(answer);
		// The arguments are pageId 7, orderId 9 and callId 0. The expected result is 0 only for
		// success; fail and cancel both give 1, and only the toast text tells them apart.
		NativeCallJava.showPay(7, 9, 0, 0, 0);
		idle();
		return lastJavaResult() + " " + ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void payAnswersReachTheGame() {
		startGame();
		assertEquals("javaResult pageId=7 orderId=9 callId=0 result=1 付费失败!", payWith(MPayCode.CODE_PAY_FAIL));
		assertEquals("javaResult pageId=7 orderId=9 callId=0 result=0 付费成功!", payWith(MPayCode.CODE_PAY_SUCCESS));
		assertEquals("javaResult pageId=7 orderId=9 callId=0 result=1 付费取消!", payWith(MPayCode.CODE_PAY_CANCEL));
	}

	@Test
	public void payIdBeyondTheListIsRefused() {
		startGame();
		// callId 14 must give no result and no channel pay.
		NativeCallJava.showPay(7, 9, 14, 0, 0);
		idle();
		assertNull(lastJavaResult());
		assertFalse(channelPaid());
	}

	@Test
	public void ltAndDxSimsPayId13WithoutTheChannel() {
		// For each operator the singleton is reset and the SIM set before the game starts, so each
		// start reads its own SIM. In both cases callId 13 succeeds without the channel.
		for (String operator : new String[] { "46001", "46003" }) {
			freshAppUtils();
			simOperator(operator);
			startGame();
			NativeCallJava.showPay(1, 2, 13, 0, 0);
			idle();
			assertEquals(operator, "javaResult pageId=1 orderId=2 callId=13 result=0", lastJavaResult());
		}
		assertFalse(channelPaid());

		// With 46000 the pay goes to the channel. Its default fail answer gives result 1.
		simOperator("46000");
		freshAppUtils();
		startGame();
		NativeCallJava.showPay(1, 2, 13, 0, 0);
		idle();
		assertTrue(channelPaid());
		assertEquals("javaResult pageId=1 orderId=2 callId=13 result=1", lastJavaResult());
	}

	@Test
	public void isPayPaysAtOnce() {
		startGame();
		// With ispay set, the pay answers 0 at once and never reaches the channel.
		PayConfig.ispay = true;
		NativeCallJava.showPay(3, 4, 5, 0, 0);
		idle();
		assertEquals("javaResult pageId=3 orderId=4 callId=5 result=0", lastJavaResult());
		assertFalse(channelPaid());
	}

	@Test
	public void cancelReportsNotPaid() {
		startGame();
		// toCancle reads the static pageId and orderId, so they are set first. The callId in the
		// result is the argument, 2.
		GameActivity.pageId = 7;
		GameActivity.orderId = 9;
		GameActivity.toCancle(2);
		idle();
		assertEquals("javaResult pageId=7 orderId=9 callId=2 result=1", lastJavaResult());
	}

	@Test
	public void moreGamesReachTheChannel() {
		startGame();
		NativeCallJava.ShowMoreGame();
		idle();
		assertTrue(logs("BillingChannel").contains("moreGame"));
	}

	@Test
	public void endGameExitsThroughThePlatform() {
		GameActivity game = startGame();
		// endGame answers 1 at once. The exit toast, finishing the activity and killing the
		// process follow only after the looper is idled.
		assertEquals(1, NativeCallJava.endGame());
		idle();
		assertEquals("退出游戏", ShadowToast.getTextOfLatestToast());
		assertTrue(game.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void exitThroughThePaySdkFinishesOnConfirmOnly() {
		GameActivity game = startGame();
		// The cancel code shows its toast and leaves the activity open. Only ExitGame then
		// finishes it.
		MPaySDK.getInstance().onExitResult(MPayCode.CODE_EXIT_CANCEL);
		assertEquals("取消退出!", ShadowToast.getTextOfLatestToast());
		assertFalse(game.isFinishing());

		GameActivity.mjPay.ExitGame();
		assertTrue(game.isFinishing());
	}

	@Test
	public void lifecycleReachesPlatformChannelAndAnalytics() {
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		// Clearing the log drops the entries from setup, so only the calls below are compared.
		ShadowLog.clear();
		game.pause().resume().pause().stop().destroy();
		// The platform tag logs a stop entry as well, while the channel and analytics tags log
		// only pause, resume and pause, so stop and destroy reach neither of them.
		assertEquals("[pauseBaiduMobileStatistic, resumeBaiduMobileStatistic, pauseBaiduMobileStatistic, "
				+ "stopSuspenstionService]", logs("DKPlatform").toString());
		assertEquals("[onPause, onResume, onPause]", logs("BillingChannel").toString());
		assertEquals("[onPause, onResume, onPause]", logs("TCAgent").toString());
	}

	@Test
	public void musicFollowsTheManifestSwitch() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(GameActivity.getMusicEnabled());
		// The meta-data is changed at run time, and getMusicEnabled reflects it, so the value is
		// read on each call.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putBoolean("MPAY_MUSIC_ENABLED", false);
		assertFalse(GameActivity.getMusicEnabled());
	}

	@Test
	public void nativeQueriesAnswer() {
		startGame();
		assertEquals(1, NativeCallJava.show1MaoReLife());
		assertEquals(PayConfig.Show_Dialog2_Pay, NativeCallJava.show2Dialog());
		assertEquals(1, NativeCallJava.getMusicEnabled());
		assertEquals(0, NativeCallJava.checkMoreGameShow());
		assertEquals(1, NativeCallJava.CheckHasPenny());
		NativeCallJava.toast("hello", true);
		// This result is expected as pageId=1 orderId=2 callId=3 result=0 once the looper is
		// idled.
		NativeCallJava.postJavaResultOnGlThread(1, 2, 3, 0);
		NativeCallJava.onExit(1, 2, 3);
		idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals("javaResult pageId=1 orderId=2 callId=3 result=0", lastJavaResult());
		assertTrue(logs("NativeCallJava").contains("===== NativeCallJava.onExit"));
	}
}
