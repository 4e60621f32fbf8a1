/*
 * open carries control from screen to screen: it waits for the current screen to start another
 * activity, builds that activity with Robolectric, decides whether it counts as the task root and
 * prints its views through print. click and back press a bottom-bar item or the back key and pass
 * back the intent the screen started, or null, through opened; each result is either given to open
 * or dropped, so the printed trace follows one path through the app. Which screen is the task root
 * matters because the back key and the index item behave differently there.
 */
package com.garvevex;

import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidpn.client.ServiceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.garvevex.activity.R;
import com.garvevex.activity.WebViewActivity;
import com.garvevex.application.GarvevexApplication;
import com.garvevex.portal.PortalServer;

/**
 * Starts the app as a phone would and prints each screen: mvn -q test -Dtest=StartApp
 * (-DportalDown=true: the sign-in stand-in is down). Robolectric has created the manifest's
 * Application; this opens the launcher activity and follows what each screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PortalServer portal = new PortalServer().start();
		// With portalDown set the server stops at once while the proxy properties still point at
		// its port, so sign-in cannot connect and the launcher opens the web screen only after its
		// fallback delay.
		if (Boolean.getBoolean("portalDown")) {
			portal.stop();
		}
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.2304);
		fix.setLongitude(121.4737);
		// The GPS fix is seeded before any web screen starts, so gpsstr has a value when it is
		// printed after the first web screen opens.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		System.out.println("app started, localVersion " + GarvevexApplication.localVersion + ", serverVersion " + GarvevexApplication.serverVersion);
		// A fixed 1.5 s real pause, not a poll, before reading the push preferences; if the start
		// has not been recorded by then, started prints false.
		Thread.sleep(1500);
		SharedPreferences push = app.getSharedPreferences(ServiceManager.PREFS_NAME, 0);
		System.out.println("push client icon: " + name(push.getInt(ServiceManager.NOTIFICATION_ICON, 0)) + ", started " + push.getBoolean(ServiceManager.STARTED, false));

		// The inner open builds the launcher from the launch intent as task root; the outer one,
		// given no intent, waits up to 11 s for the launcher to start the next screen, which
		// covers the ten-second fallback when the portal is down.
		Activity web = open(open(null, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), null);
		System.out.println("gpsstr: " + WebViewActivity.gpsstr);
		// On the first web screen, which is the task root, the index item starts nothing, so its
		// result is dropped.
		click(web, R.id.base_bottom_index);
		// The first web screen does not finish here, so the client screen opened from it is not
		// marked as task root.
		Activity screen = open(web, click(web, R.id.base_bottom_client));
		// From the client the index item opens IndexActivity and finishes the client; the client
		// was not the root, so the index screen is not marked as one either.
		screen = open(screen, click(screen, R.id.base_bottom_index));
		((ViewGroup) ((ViewGroup) screen.findViewById(R.id.index_tablelayout)).getChildAt(0)).getChildAt(0).performClick();
		System.out.println("click grid item: toast " + ShadowToast.getTextOfLatestToast());
		screen = open(screen, click(screen, R.id.base_bottom_my));
		// The first back on this web screen only toasts; the second opens IndexActivity, which
		// open builds and prints.
		back(screen);
		open(screen, back(screen));
		// On the first web screen, the task root, one press toasts and the next, within a second,
		// finishes it, as the line below prints.
		back(web);
		back(web);
		System.out.println("first WebViewActivity finishing: " + web.isFinishing());
		portal.stop();
	}

	/** Opens intent, or what current opens within 11 s, and prints the new screen. */
	private static Activity open(Activity current, Intent intent) throws Exception {
		// Runs only while no intent is known: each step sleeps 100 ms of real time so other
		// threads progress, and advances the main looper 100 ms so delayed messages fire; 11000 ms
		// allows 110 steps.
		for (int ms = 0; intent == null && ms < 11000; ms += 100) {
			Thread.sleep(100); // as on a phone, work on other threads goes on meanwhile
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			intent = shadowOf(current).getNextStartedActivity();
			if (intent != null) {
				System.out.println("after " + (ms + 100) + " ms, finishing: " + current.isFinishing());
			}
		}
		// The intent's class name is resolved by reflection and the activity is built with that
		// intent, so the new screen sees what the old one sent.
		Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		// the task's root: the first screen, or one opened by a finishing root
		shadowOf(next).setIsTaskRoot(current == null || current.isFinishing() && current.isTaskRoot());
		System.out.println("== " + next.getClass().getSimpleName() + (next.isTaskRoot() ? " (task root)" : ""));
		print(next.getWindow().getDecorView());
		return next;
	}

	/**
	 * Bottom-bar items are taken as TextViews so their text can be printed with the action.
	 */
	private static Intent click(Activity screen, int id) {
		TextView item = screen.findViewById(id);
		item.performClick();
		return opened("click " + item.getText(), screen);
	}

	private static Intent back(Activity screen) {
		// Reset first, so the printed toast comes from this press, or null if it showed none.
		ShadowToast.reset();
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return opened("back: toast " + ShadowToast.getTextOfLatestToast(), screen);
	}

	private static Intent opened(String action, Activity screen) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		System.out.println(action + " on " + screen.getClass().getSimpleName() + (next == null ? "" : ": opens " + next.getComponent().getShortClassName()));
		return next;
	}

	/**
	 * Walks the view tree depth first: WebView, TextView and ImageView are printed as leaves, and
	 * only visible groups are entered. WebView is itself a ViewGroup, so testing it first keeps
	 * its inner views out of the output.
	 */
	private static void print(View view) {
		if (view instanceof WebView) {
			System.out.println("  page: " + shadowOf((WebView) view).getLastLoadedUrl() + ", JavaScript " + ((WebView) view).getSettings().getJavaScriptEnabled());
		} else if (view instanceof TextView) {
			// Index 1 of the compound drawables is the top one, in the order left, top, right,
			// bottom.
			Drawable icon = ((TextView) view).getCompoundDrawables()[1];
			System.out.println("  " + ((TextView) view).getText() + (icon == null ? "" : " [" + name(shadowOf(icon).getCreatedFromResId()) + "]"));
		} else if (view instanceof ImageView) {
			System.out.println("  [" + name(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()) + "]");
		} else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static String name(int resId) {
		// Turns a resource id into its entry name, so R.drawable.notification prints as
		// notification.
		return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(resId);
	}
}
