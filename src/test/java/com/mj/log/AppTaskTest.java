/*
 * Checks the reports AppTask sends by pointing the app's log server URL at a local RecordingServer
 * that answers 200 with sdk.order=tpad. It covers the requests sent at game start and the request
 * sent for each pay result. The checks rely on the order the requests arrive and on idling the
 * main looper so that the type 5 answer reaches PayConfig.
 */
package com.mj.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.dormelin.mpay.sdk.MPayCode;
import com.dormelin.mpay.sdk.channel.BillingChannel;
import com.mj.game.GameActivity;
import com.mj.jni.NativeCallJava;
import com.mj.pay.PayConfig;
import com.qz.qsg2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppTaskTest {
	private Application app;
	private RecordingServer server;

	@Before
	public void logServer() throws Exception {
		// Drops the AppUtils singleton so this test's application is the Context it is built with.
		ReflectionHelpers.setStaticField(AppUtils.class, "mAppUtils", null);
		app = RuntimeEnvironment.getApplication();
		// The server listens on the same port as the URL in R.string.log_server_url, so the app's
		// reports reach it.
		int port = URI.create(app.getString(R.string.log_server_url)).getPort();
		server = new RecordingServer(port, 200, "sdk.order=tpad\n");
	}

	@After
	public void stop() throws Exception {
		RecordingServer.awaitReports();
		server.close();
		BillingChannel.answerPaysWith(MPayCode.CODE_PAY_FAIL);
	}

	@Test
	public void gameStartAsksPayConfigAndReportsFirstInstallOnce() throws Exception {
		shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator("46001");
		shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkType(TelephonyManager.NETWORK_TYPE_EDGE);
		Robolectric.buildActivity(GameActivity.class).setup();
		// At game start the type 5 pay-config request arrives first and the type 3 first-install
		// report second.
		Map<String, String> payConfig = server.next();
		assertEquals("5", payConfig.get("type"));
		assertEquals("com.qz.qsg2", payConfig.get("packageName"));
		assertEquals(app.getString(R.string.app_name), payConfig.get("appName"));
		assertEquals("zssk_qsg2", payConfig.get("chType"));
		assertEquals("CPS", payConfig.get("coType"));
		assertEquals("EDGE", payConfig.get("netType"));
		assertEquals("LT", payConfig.get("mobileType"));
		assertEquals("3", server.next().get("type"));
		// An LT SIM sets WO; only the answer's sdk.order=tpad turns it to TPAD.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(PayConfig.TPAD, PayConfig.PayType);

		// A second start sends only type 5. nextWithin returning null shows the install report is
		// not sent again.
		Robolectric.buildActivity(GameActivity.class).setup();
		assertEquals("5", server.next().get("type"));
		assertNull(server.nextWithin(1000));
	}

	private String payAndReport(int answer) throws InterruptedException {
		BillingChannel.answerPaysWith(answer);
		// callId 4 reaches the report as payId 4.
		NativeCallJava.showPay(7, 9, 4, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Map<String, String> report = server.next();
		return "[" + report.get("type") + ", " + report.get("payId") + ", " + report.get("info") + ", "
				+ report.get("chargeType") + "]";
	}

	@Test
	public void eachPayResultPostsOneReport() throws Exception {
		Robolectric.buildActivity(GameActivity.class).setup();
		// Takes the two start-up requests and idles the looper so the type 5 answer sets TPAD.
		// That is why chargeType reads tpad below.
		server.next();
		server.next();
		shadowOf(Looper.getMainLooper()).idle();

		// Success sends type 1 with info success. Fail and cancel both send type 2 and differ only
		// in info.
		assertEquals("[1, 4, success, tpad]", payAndReport(MPayCode.CODE_PAY_SUCCESS));
		assertEquals("[2, 4, error:unpaid, tpad]", payAndReport(MPayCode.CODE_PAY_FAIL));
		assertEquals("[2, 4, Cancel, tpad]", payAndReport(MPayCode.CODE_PAY_CANCEL));
		// No request arrives beyond the three pay reports.
		assertNull(server.nextWithin(500));
	}
}
