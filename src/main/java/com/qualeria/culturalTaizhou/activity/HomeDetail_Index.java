/*
 * Only stores the context and activity it is built with, and has no other behaviour.
 */
package com.qualeria.culturalTaizhou.activity;

import android.app.Activity;
import android.content.Context;

/**
 * 首页活动索引。首页只创建它。
 */
public class HomeDetail_Index {

    private Context mContext;
    private Activity mActivity;

    public HomeDetail_Index(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }
}
