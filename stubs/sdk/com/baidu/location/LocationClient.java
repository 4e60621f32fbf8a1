/*
 * Stand-in for the Baidu location SDK, which no registry serves: on start() it hands the device's
 * last known fix from Android's own LocationManager (GPS, else network) to its listeners, and
 * nothing when there is no fix.
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (fix == null) {
			fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (fix != null) {
			for (BDLocationListener listener : listeners) {
				listener.onReceiveLocation(new BDLocation(fix.getLatitude(), fix.getLongitude()));
			}
		}
	}
}
