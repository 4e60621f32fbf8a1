/*
 * Stand-in for the portal's sign-in service (/appjjr/member_dologin.htm), for runs and tests: an
 * HTTP server on loopback that answers a posted deviceId with that device's uid (a new uid for a
 * new device) and refuses (403) a request without one. The app reaches it through the JVM's
 * http.proxyHost/http.proxyPort, which start() sets.
 */
package com.garvevex.portal;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpServer;

public class PortalServer {

	private final Map<String, String> uids = new ConcurrentHashMap<>();
	private final HttpServer server;

	public PortalServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/appjjr/member_dologin.htm", exchange -> {
			String deviceId = null;
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				if (pair.startsWith("deviceId=") && pair.length() > 9) {
					deviceId = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
				}
			}
			String uid = deviceId == null ? "" : uids.computeIfAbsent(deviceId, id -> UUID.randomUUID().toString());
			System.out.println("portal stand-in: device " + deviceId + (deviceId == null ? " refused" : " signed in as uid " + uid));
			byte[] body = uid.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(deviceId == null ? 403 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
	}

	/** Starts serving and points the JVM's HTTP proxy settings at this server. */
	public PortalServer start() {
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return this;
	}

	public void stop() {
		server.stop(0);
	}
}
