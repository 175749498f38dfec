/*
 * Builds the recommendation block from homedetail_content: a header plus a column of rows, each
 * with an image, a name and a line of info. setData clears the rows and re-adds them, advert rows
 * first and then activity rows. The two setHeader methods show or hide the header and the rows
 * together.
 */
package com.qualeria.culturalTaizhou.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.MyApplication;
import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.Util.Options;
import com.qualeria.culturalTaizhou.object.HomeDetail_ContentInfor;
import com.qualeria.culturalTaizhou.object.HomeImgInfo;

import java.util.List;

/**
 * 为您推荐：猜你喜欢的广告在前，推荐活动在后。Built like HomeCrow_Content: callers add getContent()
 * to their own layout and refill it through setData.
 */
public class HomeDetail_Content {

    private Context mContext;
    private Activity mActivity;
    private LinearLayout content;
    private View mHeaderLayout;
    private LinearLayout mRowLayout;

    public HomeDetail_Content(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        // Inflated without a parent, so it carries no layout params until the caller adds it.
        content = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.homedetail_content, null);
        mHeaderLayout = content.findViewById(R.id.content_header);
        mRowLayout = (LinearLayout) content.findViewById(R.id.content_rows);
    }

    /** Rebuilds every row on each call; imgList may be null (not answered yet). */
    public void setData(List<HomeImgInfo> imgList, List<HomeDetail_ContentInfor> list) {
        mRowLayout.removeAllViews();
        if (imgList != null) {
            for (HomeImgInfo info : imgList) {
                // Advert rows always show the fixed 猜你喜欢 label in their info line.
                addRow(info.getAdvertImgUrl(), info.getAdvertTitle(), "猜你喜欢");
            }
        }
        // list must not be null, and an empty list leaves only the advert rows.
        for (HomeDetail_ContentInfor info : list) {
            // The info line joins the start time and the address with two spaces.
            addRow(info.getActivityIconUrl(), info.getActivityName(), info.getActivityStartTime() + "  " + info.getActivityAddress());
        }
    }

    private void addRow(String imgUrl, String name, String info) {
        View row = LayoutInflater.from(mContext).inflate(R.layout.item_home_content, mRowLayout, false);
        // Images load asynchronously through the shared loader, with the list placeholder shown
        // while loading or on failure.
        MyApplication.getImageLoader(mContext).displayImage(imgUrl, (ImageView) row.findViewById(R.id.content_icon), Options.getListOptions());
        ((TextView) row.findViewById(R.id.content_name)).setText(name);
        ((TextView) row.findViewById(R.id.content_info)).setText(info);
        mRowLayout.addView(row);
    }

    public void setHeaderVisible() {
        mHeaderLayout.setVisibility(View.VISIBLE);
        mRowLayout.setVisibility(View.VISIBLE);
    }

    public void setHeaderGone() {
        mHeaderLayout.setVisibility(View.GONE);
        mRowLayout.setVisibility(View.GONE);
    }

    public LinearLayout getContent() {
        return content;
    }
}
