/*
 * List adapter for crowdfunding projects, built on CommonAdapter with the
 * item_crowd_funding_activity row layout.
 */
package com.qualeria.culturalTaizhou.adapter;

import android.content.Context;

import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.image.CommonAdapter;
import com.qualeria.culturalTaizhou.image.ViewHolder;
import com.qualeria.culturalTaizhou.object.ICrowdFundingInfo;

import java.util.List;

/**
 * 众筹列表：每行显示项目标题。首页只把它用作字段类型。
 */
public class CrowdFundingActivityAdapter extends CommonAdapter<ICrowdFundingInfo> {

	public CrowdFundingActivityAdapter(Context context, List<ICrowdFundingInfo> list) {
		super(context, list, R.layout.item_crowd_funding_activity);
	}

	@Override
	public void convert(ViewHolder helper, ICrowdFundingInfo item) {
		// Each row shows only the title, and the item's other fields are not displayed.
		helper.setText(R.id.text_title, item.getTitle());
	}
}
