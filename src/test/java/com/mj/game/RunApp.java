package com.mj.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as Android would: the Application from the manifest, the
 * launcher activity, then the activity that it starts, with the Android log on the console.
 * Run: mvn test -Dtest=RunApp -Drobolectric.logging=stdout (start the log server first: java stubs/LogServer.java 8765 tpad).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		GameMainActivity launcher = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		// Starts GameActivity with the launcher's own intent, so it gets the same extras Android
		// would pass.
		Robolectric.buildActivity(GameActivity.class, next).setup();
		// The reports run on AsyncTask's threads; their answers come back on the main looper.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
