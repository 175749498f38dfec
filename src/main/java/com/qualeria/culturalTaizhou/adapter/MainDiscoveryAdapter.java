/*
 * Lists story themes by name and lets screens replace them through setData.
 */
package com.qualeria.culturalTaizhou.adapter;

import android.content.Context;

import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.image.CommonAdapter;
import com.qualeria.culturalTaizhou.image.ViewHolder;
import com.qualeria.culturalTaizhou.object.StoryTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 故事主题列表：每个主题一行，显示主题名。
 */
public class MainDiscoveryAdapter extends CommonAdapter<StoryTabBean> {

	private List<StoryTabBean> mList;

	public MainDiscoveryAdapter(Context context, List<StoryTabBean> list) {
		// The list is copied, and the private constructor keeps that same copy in mList and hands
		// it to CommonAdapter.
		this(context, new ArrayList<StoryTabBean>(list));
	}

	private MainDiscoveryAdapter(Context context, ArrayList<StoryTabBean> rows) {
		super(context, rows, R.layout.item_discovery_story);
		mList = rows;
	}

	/** Rows are a copy, so the screens clearing their own list before a reload leave them as shown. */
	public void setData(List<StoryTabBean> list) {
		// setData refills that shared copy in place and then notifies the view to redraw.
		mList.clear();
		mList.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public void convert(ViewHolder helper, StoryTabBean item) {
		helper.setText(R.id.story_tag_name, item.getTagName());
	}
}
