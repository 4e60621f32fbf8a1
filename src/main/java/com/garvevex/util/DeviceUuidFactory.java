package com.garvevex.util;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * One UUID per device, kept in the app's preferences so that it stays the same after a restart.
 */
public class DeviceUuidFactory {
	protected static final String PREFS_FILE = "device_id";
	protected static final String PREFS_DEVICE_ID = "device_id";

	protected UUID uuid;

	public DeviceUuidFactory(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		String id = prefs.getString(PREFS_DEVICE_ID, null);
		if (id == null) {
			// derived from the device's ANDROID_ID where it has one, else random
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			id = (androidId != null ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8))
					: UUID.randomUUID()).toString();
			prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
		}
		uuid = UUID.fromString(id);
	}

	public UUID getDeviceUuid() {
		return uuid;
	}
}
