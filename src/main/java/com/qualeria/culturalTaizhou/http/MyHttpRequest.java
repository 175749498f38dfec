/*
 * Both entry points encode a body and pass it to post, which resolves the host and runs the
 * request on a cached thread pool. The worker reads the body only on HTTP 200, and a main-looper
 * Handler then delivers statusCode and resultStr, so the callback always runs on the main thread.
 */
package com.qualeria.culturalTaizhou.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a request off the main thread and hands the answer to the callback on the main thread:
 * 1 and the body when the server answers 200, the HTTP code otherwise, or 0 when no answer came.
 */
public class MyHttpRequest {

	/** A system property that, when set, replaces the host of every request URL. */
	public static final String HOST_PROPERTY = "app.server.host";

	/**
	 * A cached pool starts threads as needed, so requests run in parallel without a fixed limit.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

	public static void onHttpPostParams(String url, Map<String, String> params, HttpRequestCallback callback) {
		StringBuilder body = new StringBuilder();
		try {
			// Pairs follow the map's iteration order, and a null value becomes an empty one:
			// {a=null, b="x y"} gives "a=&b=x+y".
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
			}
		} catch (Exception e) {
			// If encoding fails, the pairs built so far are still posted.
			e.printStackTrace();
		}
		post(url, "application/x-www-form-urlencoded; charset=UTF-8", body.toString(), callback);
	}

	public static void onStartHttpPostJSON(String url, JSONObject json, HttpRequestCallback callback) {
		post(url, "application/json; charset=UTF-8", json.toString(), callback);
	}

	static String resolveUrl(String url) {
		String host = System.getProperty(HOST_PROPERTY);
		if (host == null || host.length() == 0) {
			return url;
		}
		Uri uri = Uri.parse(url);
		// Uri.getPort is -1 when the URL names no port; otherwise the port is kept, so a URL on
		// port 8080 with the property set to h becomes h:8080.
		String authority = uri.getPort() == -1 ? host : host + ":" + uri.getPort();
		return uri.buildUpon().encodedAuthority(authority).build().toString();
	}

	private static void post(final String url, final String contentType, final String body,
			final HttpRequestCallback callback) {
		final String target = resolveUrl(url);
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				int code = 0;
				String result = null;
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(target).openConnection();
					// Waits up to 10 s to connect and 15 s for each read, and a timeout lands in
					// the catch and reports 0.
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(15000);
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", contentType);
					OutputStream out = connection.getOutputStream();
					out.write(body.getBytes("UTF-8"));
					out.close();
					code = connection.getResponseCode();
					if (code == HttpURLConnection.HTTP_OK) {
						InputStream in = connection.getInputStream();
						ByteArrayOutputStream buffer = new ByteArrayOutputStream();
						byte[] bytes = new byte[4096];
						int read;
						while ((read = in.read(bytes)) != -1) {
							buffer.write(bytes, 0, read);
						}
						in.close();
						result = buffer.toString("UTF-8");
						// Set only after the whole body is read, so a failure while reading
						// reaches the catch and the callback gets 0 with a null result.
						code = 1;
					}
				} catch (Exception e) {
					code = 0;
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
				// Copied into finals so that the main-thread Runnable can capture them.
				final int statusCode = code;
				final String resultStr = result;
				MAIN_HANDLER.post(new Runnable() {
					@Override
					public void run() {
						callback.onPostExecute(statusCode, resultStr);
					}
				});
			}
		});
	}
}
