/*
 * Receives location fixes from the location SDK and stores each one in WebViewActivity.gpsstr as a
 * small text with longitude under log and latitude under lat. Each fix overwrites the previous
 * value, and null fixes leave it unchanged.
 */
package com.garvevex.service;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.garvevex.activity.WebViewActivity;

/**
 * 该类是用于 接收 定位回调，然后赋值
 *
 */
public class GpsLocationListener implements BDLocationListener {

	@Override
	public void onReceiveLocation(BDLocation location) {
		if(location!=null)
		{
			WebViewActivity.gpsstr = "{'log':"+location.getLongitude()+
					", 'lat':"+location.getLatitude()+"}";
		}
	}

	public void onReceivePoi(BDLocation location) {
		if(location!=null)
		{
			WebViewActivity.gpsstr = "{'log':"+location.getLongitude()+
					", 'lat':"+location.getLatitude()+"}";
		}
	}
	

}
