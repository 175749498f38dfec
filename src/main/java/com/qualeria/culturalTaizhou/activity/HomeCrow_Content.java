/*
 * Builds a view tree from a layout, for a caller to take through getContent and embed, and fills
 * it with one inflated row per crowd-funding entry. The constructor inflates the layout and runs
 * initView, so the header and row container are set before setData or the visibility toggles use
 * them. Each call to setData clears the container and rebuilds every row. A row gets a banner
 * image, comma-separated type tags, a title, a date range, an optional address and a countdown-tag
 * visibility computed by initTag. Tapping a row opens the details screen.
 */
package com.qualeria.culturalTaizhou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.MyApplication;
import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.Util.ITimeUtil;
import com.qualeria.culturalTaizhou.Util.Options;
import com.qualeria.culturalTaizhou.activity.crowdFunding.IActivityCrowdFundingDetails;
import com.qualeria.culturalTaizhou.activity.crowdFunding.ICrowdFundingView;
import com.qualeria.culturalTaizhou.adapter.CrowdFundingActivityAdapter;
import com.qualeria.culturalTaizhou.adapter.CrowdFundingTagAdapter;
import com.qualeria.culturalTaizhou.object.ICrowdFundingInfo;
import com.qualeria.culturalTaizhou.view.ScrollViewListView;
import com.qualeria.culturalTaizhou.widget.CommonGridView;
import com.qualeria.culturalTaizhou.widget.IImageView;
import com.qualeria.culturalTaizhou.widget.ITextView;

import java.util.Date;
import java.util.List;

public class HomeCrow_Content {

    private String TAG = "HomeCrow_Content";

    private LinearLayout content;
    private Activity mActivity;
    private Context mContext;
    private TextView mTitle_tv;
    private RelativeLayout mHeaderLayout;

    private ScrollViewListView homecrow_list;
    private CrowdFundingActivityAdapter crowAdapter;
    private LinearLayout crowLayout;



    public HomeCrow_Content(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        content = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.homecrow_content, null);
        initView();
    }

    public void setData(final List<ICrowdFundingInfo> crowdFundingInfos){
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        crowLayout.removeAllViews();
        crowLayout.removeAllViewsInLayout();
        for (int i = 0; i <crowdFundingInfos.size() ; i++) {
           final    ICrowdFundingInfo info=crowdFundingInfos.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_crowd_funding_activity, null);
            ImageView tag = (ImageView) view.findViewById(R.id.tag_iv);
            IImageView banner = (IImageView) view.findViewById(R.id.banner);
            CommonGridView typeGridView = (CommonGridView) view.findViewById(R.id.type);
            ITextView title = (ITextView) view.findViewById(R.id.text_title);
            ITextView time = (ITextView) view.findViewById(R.id.text_time);
            ITextView location = (ITextView) view.findViewById(R.id.text_location);
            TextView tagTv = (TextView) view.findViewById(R.id.buttom_right);
            ICrowdFundingView crowdFundingView = (ICrowdFundingView) view.findViewById(R.id.view_crowd_funding);

            MyApplication.getImageLoader(mContext).displayImage(info.getImageUrl(), banner, Options.getListOptions());
            if (!TextUtils.isEmpty(info.getType())) {
                // A type string such as "a,b" becomes two tag cells in the grid.
                String[] types = info.getType().split(",");
                if (null != types && types.length > 0) {
                    typeGridView.setVisibility(View.VISIBLE);
                    CrowdFundingTagAdapter tagAdapter = new CrowdFundingTagAdapter(mContext, R.layout.activity_main);

                    typeGridView.setAdapter(tagAdapter);
                    tagAdapter.addAll(types);

                    // Size the grid to fit three tag cells plus their margins
                    View itemView = tagAdapter.getView(0, null, null);
                    // Measuring with 0 for both specs means UNSPECIFIED, so the first cell reports
                    // its natural width, and that cell stands in for every cell.
                    itemView.measure(0, 0);
                    ViewGroup.LayoutParams layoutParams = typeGridView.getLayoutParams();
                    // For example, if a cell measures 60 px and margin_20 resolves to 20 px, the
                    // grid width is 60*3 + 20*3 = 240 px, no matter how many tags there are.
                    layoutParams.width = itemView.getMeasuredWidth() * 3 + mContext.getResources().getDimensionPixelOffset(R.dimen.margin_20) * 3;
                    typeGridView.setLayoutParams(layoutParams);

                } else {
                    typeGridView.setVisibility(View.GONE);
                }
            } else {
                typeGridView.setVisibility(View.GONE);
            }
            title.setText(info.getTitle());

            // The time line is filled with a "start 至 end" range built by getTimeStr.
            time.setText(String.format(mContext.getString(R.string.crowd_funding_details_activity_funding_time_param),
                    getTimeStr(info.getBiginTime(), info.getLastTime())));

            // Each row is freshly inflated, so the location view only needs hiding here and never
            // needs re-showing.
            if (TextUtils.isEmpty(info.getAddress())) {
                location.setVisibility(View.GONE);
            } else {
                location.setText(String.format(mContext.getString(R.string.crowd_funding_details_activity_funding_location_param), info.getAddress()));
            }
            initTag(info, tagTv);

            crowdFundingView.initData(info);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With CLEAR_TOP and SINGLE_TOP, an existing details activity in the task is
                    // brought to the front with the activities above it cleared. It then receives
                    // the new id through onNewIntent instead of a second instance being started.
                    Intent intent = new Intent(mContext, IActivityCrowdFundingDetails.class);
                    intent.putExtra("id", info.getId());
                    intent.putExtra("outOfDate", info.isOutDate());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                }
            });

            crowLayout.addView(view);
        }

    }

    public void setHeaderVisible(){
        mHeaderLayout.setVisibility(View.VISIBLE);
        crowLayout.setVisibility(View.VISIBLE);
    }
    /**
     * The header and the rows are hidden together, and setHeaderVisible shows them together.
     */
    public void setHeaderGone(){
        mHeaderLayout.setVisibility(View.GONE);
        crowLayout.setVisibility(View.GONE);
    }

    private void initView() {
        mTitle_tv = (TextView) content.findViewById(R.id.tv);
        mHeaderLayout= (RelativeLayout) content.findViewById(R.id.header_intro);
        crowLayout= (LinearLayout) content.findViewById(R.id.crow_layout);
    }

    public LinearLayout getContent() {
        return content;
    }


    private String getTimeStr(Date start, Date end) {
        String begin = ITimeUtil.getCrowdDateString(start);
        String last = ITimeUtil.getCrowdDateString(end);
        return begin + " 至 " + last;
    }

    // Shows the tag only while the funding has started and has not yet ended
    private void initTag(ICrowdFundingInfo info, TextView textView) {
        long currentTime = new Date().getTime();
        Date endDate = ITimeUtil.getCrowdDate(info.getEndDateStr());
        // A missing end date gives finalTime 0, so the remaining time is negative and the entry is
        // marked NONE.
        long finalTime = endDate == null ? 0 : endDate.getTime();

        StringBuilder time = new StringBuilder("");
        // Integer division truncates toward zero. With 1.5 days left, day is 1, the hour value is
        // 12 and the minute value is 0. With 30 minutes already past the end, day is 0, not
        // negative, so that case is caught later by the negative minute value.
        long day = (finalTime - currentTime) / (1000 * 60 * 60 * 24);
        if (day < 0) {
            info.setTimeType(ICrowdFundingInfo.TimeType.NONE);
        } else {
            if (day >= 1) {
                String format = mContext.getResources().getString(R.string.crowd_funding_activity_item_day);

                time.append(String.format(format, String.valueOf(day)));
            }
            // The remainder keeps the sign of the difference, so a past end date of less than a
            // day gives hour 0 and a negative minute value.
            long hour = ((finalTime - currentTime) % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            if (hour >= 1) {
                String format = mContext.getResources().getString(R.string.crowd_funding_activity_item_hour);

                time.append(String.format(format, String.valueOf(hour)));
            }
            long minute = ((finalTime - currentTime) % (1000 * 60 * 60)) / (1000 * 60);
            if (minute > 0) {
                String format = mContext.getResources().getString(R.string.crowd_funding_activity_item_minute);

                time.append(String.format(format, String.valueOf(minute)));
            } else if (minute < 0) {
                info.setTimeType(ICrowdFundingInfo.TimeType.NONE);
            }
        }
        // The tag is hidden when the entry is marked NONE, whether by this method or earlier, or
        // when its final time is negative. Otherwise it is hidden only while the start time is
        // still in the future.
        if (info.getTimeType() == ICrowdFundingInfo.TimeType.NONE || info.getFinalTime() < 0) {
            textView.setVisibility(View.GONE);
        } else {
            if (info.getBiginTime().getTime() > currentTime) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }
}
