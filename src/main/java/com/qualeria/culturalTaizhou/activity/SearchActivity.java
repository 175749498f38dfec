/*
 * Search screen that sets a fixed title and picks the input hint from the "type" extra.
 */
package com.qualeria.culturalTaizhou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.R;

/**
 * 搜索：extra type 为 "story" 时搜索故事，否则（首页）搜索活动。
 */
public class SearchActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.title_text)).setText(R.string.search_title);
		// Comparing from the literal side makes a missing extra count as not story, which gives
		// the activity hint.
		boolean story = "story".equals(getIntent().getStringExtra("type"));
		((EditText) findViewById(R.id.search_et)).setHint(story ? R.string.search_hint_story : R.string.search_hint_activity);
	}
}
