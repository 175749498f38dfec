/*
 * Builds one tab for each StoryTabBean in the serialized "storyBean" extra. It marks the tab at
 * index "tag" as selected and puts that theme's name in the title.
 */
package com.qualeria.culturalTaizhou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.object.StoryTabBean;

import java.util.List;

/**
 * 故事主题：显示传入的主题（extra storyBean），第 tag 个为选中主题，其名称作标题。
 */
public class DiscoveryStoryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discovery_story);
		findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// tag defaults to 0 and must be a valid index into the list, since it is passed straight
		// to list.get.
		int tag = getIntent().getIntExtra("tag", 0);
		@SuppressWarnings("unchecked")
		List<StoryTabBean> list = (List<StoryTabBean>) getIntent().getSerializableExtra("storyBean");
		LinearLayout tabs = (LinearLayout) findViewById(R.id.story_tabs);
		for (int i = 0; i < list.size(); i++) {
			// Inflated with the tab row as parent but not attached, so the item layout's params
			// apply before addView.
			TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_story_tab, tabs, false);
			tab.setText(list.get(i).getTagName());
			// The selected theme's tab is drawn in the title colour.
			tab.setSelected(i == tag);
			tabs.addView(tab);
		}
		((TextView) findViewById(R.id.title_text)).setText(list.get(tag).getTagName());
	}
}
