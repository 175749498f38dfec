/*
 * Builds the top advert strip from homedetail_top. setData fills top_img_layout with one image per
 * HomeImgInfo, each loaded through the shared image loader, and getContent returns the root for
 * the caller to place. Tapping an image opens its advert URL through MyApplication.selectWeb.
 */
package com.qualeria.culturalTaizhou.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qualeria.culturalTaizhou.MyApplication;
import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.Util.Options;
import com.qualeria.culturalTaizhou.object.HomeImgInfo;
import com.qualeria.culturalTaizhou.widget.IImageView;

import java.util.List;

/**
 * 首页顶部广告：一行可横向滑动的广告图，点击打开广告链接。
 */
public class HomeDetail_TopLayout {

    private Context mContext;
    private Activity mActivity;
    private PullToRefreshScrollView mScrollView;
    private View content;
    private LinearLayout mImgLayout;

    public HomeDetail_TopLayout(Context mContext, Activity mActivity, PullToRefreshScrollView mScrollView) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mScrollView = mScrollView;
        // Inflated without a parent, because the caller adds getContent() to its own layout.
        content = LayoutInflater.from(mContext).inflate(R.layout.homedetail_top, null);
        mImgLayout = (LinearLayout) content.findViewById(R.id.top_img_layout);
    }

    /** Rebuilds the images on each call. */
    public void setData(List<HomeImgInfo> list) {
        // Old images are cleared so that repeated loads replace the strip instead of appending to
        // it.
        mImgLayout.removeAllViews();
        // info is final so that each click listener keeps its own advert; list must not be null.
        for (final HomeImgInfo info : list) {
            IImageView img = (IImageView) LayoutInflater.from(mContext).inflate(R.layout.home_top_item, mImgLayout, false);
            MyApplication.getImageLoader(mContext).displayImage(info.getAdvertImgUrl(), img, Options.getListOptions());
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An image whose advert URL is null or empty does nothing when tapped.
                    if (!TextUtils.isEmpty(info.getAdvertUrl())) {
                        MyApplication.selectWeb(mContext, info.getAdvertUrl(), info.getAdvertTitle());
                    }
                }
            });
            mImgLayout.addView(img);
        }
    }

    public View getContent() {
        return content;
    }
}
