/*
 * Stand-in for the androidpn push client, which no registry serves, nor its push server: it only
 * keeps the notification icon that the app hands it, and that the app started it, in the app's
 * SharedPreferences ("push_client").
 */
package org.androidpn.client;

import android.content.Context;

public class ServiceManager {

	public static final String PREFS_NAME = "push_client";
	public static final String NOTIFICATION_ICON = "notification_icon";
	public static final String STARTED = "started";

	private final Context context;

	public ServiceManager(Context context) {
		this.context = context;
	}

	public void setNotificationIcon(int iconId) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putInt(NOTIFICATION_ICON, iconId).commit();
	}

	public void startService() {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(STARTED, true).commit();
	}
}
