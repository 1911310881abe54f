/*
 * Exercises AppUtils helpers on a fresh instance built around the Robolectric application: HTTP
 * posts against RecordingServer, random draws, date checks, sorting, string helpers, XML readers,
 * and preference and setting storage. Each assertion records the expected answer for a given
 * input, including null and empty input.
 */
package com.mj.log;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
	private AppUtils utils;

	@Before
	public void utils() {
		// A plain new instance, so the shared singleton plays no part here.
		utils = new AppUtils(RuntimeEnvironment.getApplication());
	}

	@Test
	public void postsReadStatusAndBody() throws Exception {
		List<NameValuePair> form = Collections.<NameValuePair>singletonList(new BasicNameValuePair("type", "3"));
		// Port 0 lets the system choose a free port, and url() reports the one chosen.
		try (RecordingServer ok = new RecordingServer(0, 200, "a=1\nsdk.order=tpad\n")) {
			assertEquals("success", utils.sendMessageToServerByPostFun(ok.url(), form));
			assertEquals("3", ok.next().get("type"));
			// The body lines come back joined with no separator, so a=1 and sdk.order=tpad read as
			// a=1sdk.order=tpad.
			assertEquals("a=1sdk.order=tpad", utils.sendMessageToServerByPost(ok.url(), form));
			assertEquals("tpad", utils.getPayTypeByServerByPost(ok.url(), Collections.singletonMap("type", "5")));
			// Null params give an empty string, while an empty map still posts and reads tpad.
			assertEquals("", utils.getPayTypeByServerByPost(ok.url(), null));
			assertEquals("tpad", utils.getPayTypeByServerByPost(ok.url(), Collections.<String, String>emptyMap()));
		}
		// Status 500 gives error from the Fun variant and an empty string from the other.
		try (RecordingServer failing = new RecordingServer(0, 500, "sdk.order=tpad\n")) {
			assertEquals("error", utils.sendMessageToServerByPostFun(failing.url(), form));
			assertEquals("", utils.sendMessageToServerByPost(failing.url(), form));
		}
		try (RecordingServer noOrder = new RecordingServer(0, 200, "other=1\n")) {
			// With no sdk.order line in the answer the result is null.
			assertNull(utils.getPayTypeByServerByPost(noOrder.url(), Collections.singletonMap("type", "5")));
		}
	}

	@Test
	public void randomDrawsRepeatNoValueWithinACycle() {
		// Clears the static randomList so each run starts a new cycle. Each group of five draws
		// from getRandom(5) must return 0 through 4 with no value repeated.
		ReflectionHelpers.setStaticField(AppUtils.class, "randomList", null);
		for (int cycle = 0; cycle < 3; cycle++) {
			Set<Integer> drawn = new HashSet<Integer>();
			for (int i = 0; i < 5; i++) {
				int value = utils.getRandom(5);
				assertTrue(value >= 0 && value < 5);
				assertTrue("repeated " + value, drawn.add(value));
			}
		}
		assertTrue(utils.checkCurrRandom(1, 0));
		assertFalse(utils.checkCurrRandom(1, 1));
	}

	@Test
	public void dateChangesOnAnotherDayOnly() {
		String today = utils.getPhoneCurrentDate();
		// The date has the form year month day with single spaces, so token 2 is the day. day % 28
		// + 1 is always a different day number, for example 28 gives 1 and 5 gives 6.
		int day = Integer.parseInt(today.split(" ")[2]);
		assertTrue(utils.ifDateChanged("2020 1 " + (day % 28 + 1)));
		assertFalse(utils.ifDateChanged(today));
		assertFalse(utils.ifDateChanged(null));
		assertFalse(utils.ifDateChanged(""));
	}

	@Test
	public void sortsAndStringHelpers() {
		// The values are compared as numbers, so 3 comes before 10.
		assertArrayEquals(new String[] { "1", "3", "10", "22" }, utils.getOrderBySmall(new String[] { "10", "3", "22", "1" }));
		assertArrayEquals(new String[] { "22", "10", "3", "1" }, utils.getOrderByBig(new String[] { "10", "3", "22", "1" }));
		// With a trailing underscore the text before the first underscore is kept, so a_b_ gives
		// a. Without one the string is unchanged, and null gives an empty string.
		assertEquals("abc", utils.converName("abc_"));
		assertEquals("a", utils.converName("a_b_"));
		assertEquals("a_b", utils.converName("a_b"));
		assertEquals("", utils.converName(null));
		assertEquals("abc", utils.replaceBlank(" a b\tc\r\n"));
		assertEquals("", utils.replaceBlank(null));
		// The package: prefix is removed, and a string with two colons gives null.
		assertEquals("com.a.b", utils.covDataStringToPkgName("package:com.a.b"));
		assertEquals("com.a.b", utils.covDataStringToPkgName("com.a.b"));
		assertNull(utils.covDataStringToPkgName("a:b:c"));
	}

	@Test
	public void xmlReaders() {
		// Both values are read from the app's mmiap.xml. A missing file gives an empty map, not
		// null.
		assertEquals("8800", utils.getChannel());
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("channel", "8800");
		expected.put("paycode", "2");
		assertEquals(expected, utils.getQzPayInfo("mmiap.xml"));
		assertTrue(utils.getQzPayInfo("missing.xml").isEmpty());
	}

	@Test
	public void preferencesAndSettingsRoundTrip() {
		// Missing keys read as an empty string, false and 0.
		assertEquals("", utils.getStringValueFromSp("s"));
		assertFalse(utils.getBooleanValueFromSp("b"));
		assertEquals(0, utils.getIntValueFromSp("i"));
		utils.commit("s", "text");
		utils.commit("b", true);
		utils.commit("i", 7);
		// A second instance sees the committed values, and a removal through it shows in the
		// first, so the values are stored outside the instance.
		AppUtils again = new AppUtils(RuntimeEnvironment.getApplication());
		assertEquals("text", again.getStringValueFromSp("s"));
		assertTrue(again.getBooleanValueFromSp("b"));
		assertEquals(7, again.getIntValueFromSp("i"));
		again.removeSpValueByKey("s");
		assertEquals("", utils.getStringValueFromSp("s"));

		// A missing setting reads as null for strings and false for booleans.
		assertNull(utils.getKeyFromSetting("k"));
		assertFalse(utils.getKeyFromSettingForBoolean("flag"));
		utils.setKeyToSetting("k", "v");
		utils.setKeyToSettingForBoolean("flag", true);
		assertEquals("v", utils.getKeyFromSetting("k"));
		assertTrue(utils.getKeyFromSettingForBoolean("flag"));
		utils.setKeyToSettingForBoolean("flag", false);
		assertFalse(utils.getKeyFromSettingForBoolean("flag"));
	}
}
