package com.qualeria.culturalTaizhou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.object.StoryTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 故事主题列表：每个主题一行，显示主题名。
 */
public class MainDiscoveryAdapter extends BaseAdapter {

	private Context mContext;
	private List<StoryTabBean> mList;

	public MainDiscoveryAdapter(Context context, List<StoryTabBean> list) {
		mContext = context;
		mList = new ArrayList<StoryTabBean>(list);
	}

	/** Rows are a copy, so the screens clearing their own list before a reload leave them as shown. */
	public void setData(List<StoryTabBean> list) {
		mList = new ArrayList<StoryTabBean>(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_discovery_story, parent, false);
		}
		((TextView) convertView.findViewById(R.id.story_tag_name)).setText(mList.get(position).getTagName());
		return convertView;
	}
}
