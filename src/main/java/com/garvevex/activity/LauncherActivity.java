package com.garvevex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.garvevex.application.GarvevexApplication;
import com.garvevex.service.LoginService;
import com.garvevex.util.DeviceUuidFactory;

public class LauncherActivity extends Activity {
	
	Splashhandler splashhandler;
	Handler handler = new Handler();
	boolean left;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launcher);
		// handler runs on the main thread; Android refuses network work there, so 100 ms from now the
		// login starts on a thread of its own and hands splashhandler back through handler.
		handler.postDelayed(new Thread(new Loginhandler())::start, 100);
		splashhandler = new Splashhandler();
        // Fallback: after 10 s the next screen opens whether login succeeded, returned null or
        // threw.
        handler.postDelayed(splashhandler, 10000);
	}

	@Override
	protected void onDestroy() {
		// the user has left: neither the login nor the fallback opens the next screen now
		left = true;
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	class Loginhandler implements Runnable {

        @Override
        public void run() {
            try {
            	DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(LauncherActivity.this);
            	LoginService ls = LoginService.initialization();
            	String uid = ls.login("", "", deviceUuidFactory.getDeviceUuid().toString(), GarvevexApplication.LOGIN_URL);
				if(uid != null) {
					// logged in: show the splash target right away instead of waiting
					handler.removeCallbacks(splashhandler);
	                handler.post(splashhandler);
				}
			} catch (Exception e) {
				// Failure is only logged; the 10 s fallback still fires.
				e.printStackTrace();
			}
        }
    }

    class Splashhandler implements Runnable {

        public void run() {
            if (left || LauncherActivity.this.isFinishing()) {
                return; // opened already, or posted by a login that ended after the user left
            }
            LauncherActivity.this.startActivity(new Intent(
            		LauncherActivity.this.getApplication(), WebViewActivity.class));
            LauncherActivity.this.finish();
        }

    }

}
