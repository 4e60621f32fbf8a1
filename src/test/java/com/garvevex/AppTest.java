/*
 * Robolectric tests of start-up: the application's onCreate copying the package versionCode into
 * both version fields, the push client being started with the notification icon, the launcher
 * opening the web screen once sign-in answers or after ten seconds without the portal, and the
 * device UUID staying stable. The sign-in tests run a PortalServer on loopback, whose start()
 * points the JVM's HTTP proxy properties at it, so the launcher's requests reach it.
 */
package com.garvevex;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import org.androidpn.client.ServiceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.garvevex.activity.LauncherActivity;
import com.garvevex.activity.R;
import com.garvevex.activity.WebViewActivity;
import com.garvevex.application.GarvevexApplication;
import com.garvevex.portal.PortalServer;
import com.garvevex.service.LoginService;
import com.garvevex.util.DeviceUuidFactory;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void startReadsVersionCodeHandsPushIconOnAndLaunchesLauncher() throws Exception {
		// Both static fields are reset before onCreate is called again by hand, so the checks
		// below compare against what this call writes.
		GarvevexApplication.localVersion = GarvevexApplication.serverVersion = 0;
		app.onCreate();
		int versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
		assertEquals(versionCode, GarvevexApplication.localVersion);
		assertEquals(versionCode, GarvevexApplication.serverVersion);
		assertEquals(LauncherActivity.class.getName(),
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
		SharedPreferences push = app.getSharedPreferences(ServiceManager.PREFS_NAME, 0);
		// Polls up to 50 times at 100 ms, at most 5 s of real time, because the STARTED flag may
		// be written after onCreate returns; the loop stops as soon as it reads true.
		for (int i = 0; i < 50 && !push.getBoolean(ServiceManager.STARTED, false); i++) {
			Thread.sleep(100);
		}
		assertTrue(push.getBoolean(ServiceManager.STARTED, false));
		assertEquals(R.drawable.notification, push.getInt(ServiceManager.NOTIFICATION_ICON, 0));
	}

	@Test
	public void signedInLauncherOpensWebScreenAtOnceAndRefusedLoginGivesNull() throws Exception {
		PortalServer portal = new PortalServer().start();
		try {
			// After setup the main looper advances 100 ms of Robolectric time, and the check below
			// expects no screen opened by then.
			LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
			ShadowLooper.idleMainLooper(100, MILLISECONDS);
			// the sign-in runs on a thread of its own: the main thread is free while it waits
			assertNull(shadowOf(launcher).peekNextStartedActivity());
			// Up to 100 real waits of 50 ms give the sign-in time to finish; because the looper
			// clock is not advanced, the web screen must open because of the portal's answer and
			// not because the ten-second fallback fired.
			for (int i = 0; i < 100 && shadowOf(launcher).peekNextStartedActivity() == null; i++) {
				Thread.sleep(50);
				ShadowLooper.idleMainLooper(); // the clock stays at 100 ms
			}
			assertWebScreenOpened(launcher, shadowOf(launcher).getNextStartedActivity());
			// An empty deviceId posts "deviceId=" with nothing after it, which the server treats
			// as absent and answers 403; login sees a code other than 200 and returns null.
			assertNull(LoginService.initialization().login("", "", "", GarvevexApplication.LOGIN_URL));
		} finally {
			portal.stop();
		}
	}

	@Test
	public void launcherWithoutPortalOpensWebScreenAfterTenSeconds() throws Exception {
		// Starting and then stopping leaves the proxy properties pointing at a port that no longer
		// listens, so the launcher's sign-in cannot connect.
		new PortalServer().start().stop();
		assertEquals(10000, msUntilWebScreen());
	}

	@Test
	public void deviceUuidStaysTheSame() {
		assertEquals(new DeviceUuidFactory(app).getDeviceUuid(), new DeviceUuidFactory(app).getDeviceUuid());
	}

	/**
	 * Advances the main looper in 100 ms steps and counts them until the launcher starts an
	 * activity, giving up at 20000 ms; a screen opened on a 10000 ms delay is seen after 100 steps
	 * and returns 10000.
	 */
	private long msUntilWebScreen() {
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		long ms = 0;
		Intent next;
		while ((next = shadowOf(launcher).getNextStartedActivity()) == null && ms < 20000) {
			ShadowLooper.idleMainLooper(100, MILLISECONDS);
			ms += 100;
		}
		assertWebScreenOpened(launcher, next);
		return ms;
	}

	/**
	 * Checks that the started component is WebViewActivity and that the launcher has finished
	 * itself.
	 */
	private static void assertWebScreenOpened(LauncherActivity launcher, Intent next) {
		assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(launcher.isFinishing());
	}
}
