package com.garvevex.service;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Signs the device in at the portal.
 */
public class LoginService {

	private static LoginService instance;

	public static synchronized LoginService initialization() {
		if (instance == null) {
			instance = new LoginService();
		}
		return instance;
	}

	/**
	 * Posts the sign-in to url and waits for the answer; Android refuses network I/O on the main
	 * thread, so call it from another.
	 * @return the uid that the portal answers, or null when it refuses
	 */
	public String login(String username, String password, String deviceId, String url) throws Exception {
		String form = "username=" + URLEncoder.encode(username, "UTF-8")
				+ "&password=" + URLEncoder.encode(password, "UTF-8")
				+ "&deviceId=" + URLEncoder.encode(deviceId, "UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String uid = in.readLine();
			in.close();
			return uid == null || uid.isEmpty() ? null : uid;
		} finally {
			conn.disconnect();
		}
	}
}
