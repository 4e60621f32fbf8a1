/*
 * Robolectric tests of the screens: the web screen's first page and location string, the index
 * grid's toasts, the bottom bar's navigation, and the back key's two-press behaviour at and away
 * from the task root. The helpers click, back and started return the class name of the activity a
 * screen started, or null, by taking the next intent from Robolectric's record of started
 * activities; taking it consumes it, so each check sees only what the latest action started.
 */
package com.garvevex;

import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.garvevex.activity.ClientActivity;
import com.garvevex.activity.IndexActivity;
import com.garvevex.activity.R;
import com.garvevex.activity.WebViewActivity;
import com.garvevex.application.GarvevexApplication;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void webScreenShowsWelcomeOnFirstStartThenPortalAndKeepsTheFix() {
		// A GPS last-known fix is seeded before the first WebViewActivity is built, because
		// LocationClient.start() reads it during onCreate and hands it to the registered listener,
		// which sets gpsstr.
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(GPS_PROVIDER);
		fix.setLatitude(31.5);
		fix.setLongitude(121.25);
		shadowOf(locations).setLastKnownLocation(GPS_PROVIDER, fix);
		assertEquals(GarvevexApplication.WELCOME_URL, shadowOf(webView()).getLastLoadedUrl());
		// The expected string puts the longitude under 'log' first and the latitude second: 121.25
		// and 31.5 as seeded above.
		assertEquals("{'log':121.25, 'lat':31.5}", WebViewActivity.gpsstr);

		// With the GPS fix cleared and no network fix, LocationClient calls no listener, so gpsstr
		// keeps the earlier value; the second start of the same app version loads FIRST_URL
		// because firstuse is now false.
		shadowOf(locations).setLastKnownLocation(GPS_PROVIDER, null);
		WebView second = webView();
		assertEquals(GarvevexApplication.FIRST_URL, shadowOf(second).getLastLoadedUrl());
		assertTrue(second.getSettings().getJavaScriptEnabled());
		assertEquals("{'log':121.25, 'lat':31.5}", WebViewActivity.gpsstr);
	}

	@Test
	public void eachGridItemShowsFunctionDeveloping() {
		ViewGroup grid = Robolectric.setupActivity(IndexActivity.class).findViewById(R.id.index_tablelayout);
		// The grid is three rows of three cells: i / 3 picks the row and i % 3 the cell, so i = 5
		// clicks row 1, cell 2; the toast record is reset first so each check reads this click's
		// toast.
		for (int i = 0; i < 9; i++) {
			ShadowToast.reset();
			((ViewGroup) grid.getChildAt(i / 3)).getChildAt(i % 3).performClick();
			assertEquals(app.getString(R.string.functionDeveloping), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void clientScreenShowsTitleAndBottomBarOpensEachScreen() {
		Activity client = Robolectric.setupActivity(ClientActivity.class);
		ArrayList<View> title = new ArrayList<View>();
		client.getWindow().getDecorView().findViewsWithText(title, app.getString(R.string.title_activity_client), View.FIND_VIEWS_WITH_TEXT);
		// Exactly one view in the window shows the client title text.
		assertEquals(1, title.size());
		assertEquals(WebViewActivity.class.getName(), click(client, R.id.base_bottom_refresh));
		assertEquals(ClientActivity.class.getName(), click(client, R.id.base_bottom_client));
		assertEquals(WebViewActivity.class.getName(), click(client, R.id.base_bottom_my));
		// While the client is the task root the index item starts nothing; once it is not the
		// root, the same click opens IndexActivity and finishes the client.
		assertNull(click(client, R.id.base_bottom_index));
		shadowOf(client).setIsTaskRoot(false);
		assertEquals(IndexActivity.class.getName(), click(client, R.id.base_bottom_index));
		assertTrue(client.isFinishing());
	}

	@Test
	public void backKeyAtTaskRootToastsThenFinishesWithinOneSecond() throws Exception {
		Activity root = Robolectric.setupActivity(IndexActivity.class);
		back(root);
		assertEquals(app.getString(R.string.exitText), ShadowToast.getTextOfLatestToast());
		// The real wait of just over a second lets the first press's window lapse, so the next
		// press only toasts again; the third, straight after, finishes the activity and starts
		// nothing.
		Thread.sleep(1001);
		ShadowToast.reset();
		back(root);
		assertEquals(app.getString(R.string.exitText), ShadowToast.getTextOfLatestToast());
		assertFalse(root.isFinishing());
		assertNull(back(root));
		assertTrue(root.isFinishing());
	}

	@Test
	public void backKeyAwayFromRootOpensIndexOnSecondPress() {
		Activity client = Robolectric.setupActivity(ClientActivity.class);
		shadowOf(client).setIsTaskRoot(false);
		// Away from the root the first press starts nothing and shows exitToIndexText; the second
		// opens IndexActivity and finishes the client.
		assertNull(back(client));
		assertEquals(app.getString(R.string.exitToIndexText), ShadowToast.getTextOfLatestToast());
		assertEquals(IndexActivity.class.getName(), back(client));
		assertTrue(client.isFinishing());
	}

	private WebView webView() {
		return Robolectric.setupActivity(WebViewActivity.class).findViewById(R.id.webView1);
	}

	private static String click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return started(screen);
	}

	private static String back(Activity screen) {
		// Both back-key paths must report the key as handled by returning true.
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		return started(screen);
	}

	private static String started(Activity screen) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}
}
