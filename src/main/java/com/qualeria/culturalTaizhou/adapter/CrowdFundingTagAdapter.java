/*
 * An ArrayAdapter of tag strings that starts empty and is filled through ArrayAdapter's own
 * methods.
 */
package com.qualeria.culturalTaizhou.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 众筹标签：每个标签一格，格子的布局是一个 TextView。
 */
public class CrowdFundingTagAdapter extends ArrayAdapter<String> {

	public CrowdFundingTagAdapter(Context context, int layout) {
		super(context, layout);
	}
}
