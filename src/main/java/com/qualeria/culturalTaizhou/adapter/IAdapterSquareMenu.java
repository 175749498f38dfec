/*
 * Fills each grid cell from an ISquareMenuInfo, reusing a recycled cell whenever the grid offers
 * one.
 */
package com.qualeria.culturalTaizhou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.object.ISquareMenuInfo;

/**
 * 首页八宫格：每格图标、名称和说明。
 */
public class IAdapterSquareMenu extends ArrayAdapter<ISquareMenuInfo> {

	private int mLayout;

	/**
	 * The layout id is kept because getView inflates it itself rather than using ArrayAdapter's
	 * default view.
	 */
	public IAdapterSquareMenu(Context context, int layout) {
		super(context, layout);
		mLayout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(mLayout, parent, false);
		}
		// All three views are set on every call, so a recycled cell never keeps the previous
		// item's icon or text.
		ISquareMenuInfo info = getItem(position);
		((ImageView) convertView.findViewById(R.id.icon)).setImageResource(info.getIconRes());
		((TextView) convertView.findViewById(R.id.name)).setText(info.getName());
		((TextView) convertView.findViewById(R.id.desc)).setText(info.getDesc());
		return convertView;
	}
}
