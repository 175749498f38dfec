/*
 * Keeps the context, activity and scroll view, plus the last advert list given to setData; nothing
 * here draws them.
 */
package com.qualeria.culturalTaizhou.activity;

import android.app.Activity;
import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qualeria.culturalTaizhou.object.HomeImgInfo;

import java.util.List;

/**
 * 首页横向广告列表。它只保存数据：首页没有把它加入页面。
 */
public class HomeDetail_HorizontalListView {

    private Context mContext;
    private Activity mActivity;
    private PullToRefreshScrollView mScrollView;
    private List<HomeImgInfo> mList;

    public HomeDetail_HorizontalListView(Context mContext, Activity mActivity, PullToRefreshScrollView mScrollView) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mScrollView = mScrollView;
    }

    public void setData(List<HomeImgInfo> list) {
        // The list is kept by reference, so later changes made by the caller show through.
        mList = list;
    }
}
