/*
 * Receives the outcome of a MyHttpRequest post on the main thread.
 */
package com.qualeria.culturalTaizhou.http;

public interface HttpRequestCallback {
	/**
	 * statusCode is 1 when the server answered 200, and resultStr is then its body.
	 */
	void onPostExecute(int statusCode, String resultStr);
}
