/*
 * A TextView that labels a crowdfunding project by checking its ended flag and comparing its begin
 * time with the current time.
 */
package com.qualeria.culturalTaizhou.activity.crowdFunding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.object.ICrowdFundingInfo;

import java.util.Date;

/**
 * Shows the state of one crowdfunding: 已结束, 未开始 or 进行中.
 */
public class ICrowdFundingView extends TextView {

    public ICrowdFundingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData(ICrowdFundingInfo info) {
        // The ended flag is checked first, so an ended project reads 已结束 even if its begin time is
        // still ahead.
        if (info.isOutDate()) {
            setText("已结束");
        } else if (info.getBiginTime().after(new Date())) {
            setText("未开始");
        } else {
            setText("进行中");
        }
    }
}
