/*
 * Holds the app's fixed server and asset addresses plus process-wide version state. On process
 * start it reads the installed versionCode, then starts the push notification service on a
 * background thread after a one-second delay. The static version fields are read elsewhere, for
 * example by DBOpenHelper.firstuse, so they hold the real installed version only after onCreate
 * has run.
 */
package com.garvevex.application;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garvevex.activity.R;

import org.androidpn.client.ServiceManager;

/*
 * 该类用于设置 地址，标识 和全局初始化
 */
public class GarvevexApplication extends Application
{
		public static final String BASE_URL = "http://www.housing.example";
		public static final String LAUNCHER_URL = BASE_URL+"/appjjr/launcher.html";
		public static final String LAUNCHER_LOCAL_URL = "file:///android_asset/html/launcher.html";
		public static final String LOGIN_URL = BASE_URL+"/appjjr/member_dologin.htm";
		public static final String LOGOUT_URL = BASE_URL+"/appjjr/member_dologout.htm";
		public static final String KEEPLOGIN_URL = BASE_URL+"/appjjr/member_keeplogin.htm";
		public static final String FIRST_URL = BASE_URL+"/appjjr/member_login.htm";
		public static final String WELCOME_URL = "file:///android_asset/html/welcome.html";
		public static final String DOWNLOAD_DIR = "";
		public static final String VERSION_XML_URL = BASE_URL+"/appjjr/download/version.xml";
	
		
	public static final int RESULT_SUCCESS = 1;
	
	//当前版本号
	public static int localVersion = 1;
	/**
	 * Set equal to localVersion in onCreate, so a comparison between the two finds no newer server
	 * version until something else assigns this field.
	 */
	public static int serverVersion = 1;
	public static String newVersionDownload = null;
	
	
	@Override
	public void onCreate() {	
		super.onCreate();
		
		//在应用级别初始化 当前版本号 
		try {
			PackageInfo info = getApplicationContext().getPackageManager().getPackageInfo(
					getPackageName(), 0);
			localVersion = info.versionCode;
			serverVersion = localVersion;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		
		//在应用级别初始化 ServiceManager
		new Thread() {
				public void run() {
					//延迟1s
					try {
						// The sleep runs on its own thread, so the one-second wait before starting
						// the push service does not block onCreate on the main thread.
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}

					// 启动推送服务
					ServiceManager serviceManager = new ServiceManager(
							getApplicationContext()); 
					// 设置通知图标
					serviceManager.setNotificationIcon(R.drawable.notification);
					serviceManager.startService();
			
				}
		}.start();
	}
	
}
