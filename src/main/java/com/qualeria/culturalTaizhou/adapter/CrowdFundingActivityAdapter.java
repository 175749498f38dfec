package com.qualeria.culturalTaizhou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.object.ICrowdFundingInfo;

import java.util.List;

/**
 * 众筹列表：每行显示项目标题。首页只把它用作字段类型。
 */
public class CrowdFundingActivityAdapter extends BaseAdapter {

	private Context mContext;
	private List<ICrowdFundingInfo> mList;

	public CrowdFundingActivityAdapter(Context context, List<ICrowdFundingInfo> list) {
		mContext = context;
		mList = list;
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
		TextView view = convertView == null ? new TextView(mContext) : (TextView) convertView;
		view.setText(mList.get(position).getTitle());
		return view;
	}
}
