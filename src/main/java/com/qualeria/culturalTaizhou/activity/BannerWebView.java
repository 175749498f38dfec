/*
 * Shows the page named by the "url" extra, as sent by MyApplication.selectWeb, with a back button
 * that closes the screen.
 */
package com.qualeria.culturalTaizhou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualeria.culturalTaizhou.R;

/**
 * 网页：在 WebView 中打开 extra url。
 */
public class BannerWebView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banner_web);
		findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		WebView webView = (WebView) findViewById(R.id.web_view);
		// Links open in this WebView rather than in a browser.
		webView.setWebViewClient(new WebViewClient());
		// Only the url extra is read here, and the page starts loading as soon as the screen is
		// created.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
