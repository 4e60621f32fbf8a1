package com.garvevex.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.location.LocationClient;
import com.garvevex.application.GarvevexApplication;
import com.garvevex.dao.DBOpenHelper;
import com.garvevex.service.GpsLocationListener;

/**
 * Web screen of the portal; shows the local welcome page on the first start of an app version.
 */
public class WebViewActivity extends BaseActivity {

	/** The device's last fix, set by GpsLocationListener. */
	public static String gpsstr = "";

	LocationClient mLocationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		WebView webView = findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		// pages and their links open inside webView1
		webView.setWebViewClient(new WebViewClient());
		if (new DBOpenHelper(this).firstuse()) {
			webView.loadUrl(GarvevexApplication.WELCOME_URL);
		} else {
			webView.loadUrl(GarvevexApplication.FIRST_URL);
		}

		mLocationClient = new LocationClient(getApplicationContext());
		mLocationClient.registerLocationListener(new GpsLocationListener());
		mLocationClient.start();
	}
}
