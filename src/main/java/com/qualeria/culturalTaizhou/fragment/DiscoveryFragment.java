/*
 * Shows the story tab list in a pull-to-refresh list under a title bar whose right icon opens
 * story search. onCreateView builds the views and the item click handler. onActivityCreated then
 * creates storyTabBeans and the adapter and makes the first request, which has to come after both
 * because the click handler and the reply callback use that list. Each request shows the loading
 * overlay, parses the reply with JsonUtil, appends a fixed "全部主题" entry flagged "3", and on status
 * 200 replaces the rows. A click opens DiscoveryStoryActivity for rows flagged "3" and
 * BannerWebView with the row's URL for all others.
 */
package com.qualeria.culturalTaizhou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.Util.JsonUtil;
import com.qualeria.culturalTaizhou.Util.ToastUtil;
import com.qualeria.culturalTaizhou.activity.BannerWebView;
import com.qualeria.culturalTaizhou.activity.DiscoveryStoryActivity;
import com.qualeria.culturalTaizhou.activity.SearchActivity;
import com.qualeria.culturalTaizhou.adapter.MainDiscoveryAdapter;
import com.qualeria.culturalTaizhou.adapter.VenueListAdapter;
import com.qualeria.culturalTaizhou.handler.LoadingHandler;
import com.qualeria.culturalTaizhou.handler.Tab_labelHandler;
import com.qualeria.culturalTaizhou.http.HttpRequestCallback;
import com.qualeria.culturalTaizhou.http.MyHttpRequest;
import com.qualeria.culturalTaizhou.object.StoryTabBean;
import com.qualeria.culturalTaizhou.view.AutoListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页发现
 */
public class DiscoveryFragment extends Fragment implements View.OnClickListener, AutoListView.OnRefreshListener, AutoListView.OnLoadListener, LoadingHandler.RefreshListener, VenueListAdapter.OnMyClickListener {


    private View view;
    private TextView middle_tv;
    private ImageView left_iv;
    private ImageView right_iv;
    private PullToRefreshListView storyLv;

    private List<StoryTabBean> storyTabBeans;
    private MainDiscoveryAdapter discoveryAdapter;
    /**
     * Created in initView before any request, because getRequestData starts and stops it without a
     * null check.
     */
    private LoadingHandler mLoadingHandler;   // 加载中
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_discovery, null);
        initView();
        return view;
    }

    private void initView() {
        RelativeLayout loadingLayout = (RelativeLayout) view.findViewById(R.id.loading);
        mLoadingHandler = new LoadingHandler(loadingLayout);
        middle_tv = (TextView) view.findViewById(R.id.middle_tv);
        middle_tv.setText(R.string.home_fragment_square_menu_story_title);
        left_iv = (ImageView) view.findViewById(R.id.left_iv);
        // INVISIBLE keeps the icon's space, so the title stays where it is; GONE would remove that
        // space.
        left_iv.setVisibility(View.INVISIBLE);
        right_iv = (ImageView) view.findViewById(R.id.right_iv);
        right_iv.setImageResource(R.drawable.sh_activity_search_icon);
        right_iv.setOnClickListener(this);
        storyLv = (PullToRefreshListView) view.findViewById(R.id.story_lv);
        storyLv.setOnRefreshListener(refreshListener);
        storyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                 // position is one more than the row index because the pull-to-refresh list puts a
                 // header row ahead of the items, so position 1 opens storyTabBeans index 0. The
                 // flag is null-checked first, so a row without a flag takes the web-page branch.
                 if (storyTabBeans.get(position - 1).getTagUrlFlag() != null && storyTabBeans.get(position - 1).getTagUrlFlag().equals("3")) {
                    intent.setClass(getActivity(), DiscoveryStoryActivity.class);
                    intent.putExtra("tag", position - 1);
                    // The story screen gets the whole list plus the chosen index rather than the
                    // row alone. The cast selects the Serializable overload of putExtra, and the
                    // ArrayList built in initData satisfies it.
                    intent.putExtra("storyBean", (Serializable) storyTabBeans);
                } else {
                    intent.setClass(getActivity(), BannerWebView.class);
                    intent.putExtra("type", "banner");
                    // Every other row opens as a web page, with type "banner" and that row's own
                    // URL.
                    intent.putExtra("url", storyTabBeans.get(position - 1).getUrl());
                }
                 startActivity(intent);
            }
        });
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * A fresh empty list is bound to the adapter before the first request, so clicks and replies
     * always find a list.
     */
    private void initData() {
        storyTabBeans = new ArrayList<StoryTabBean>();
        discoveryAdapter = new MainDiscoveryAdapter(getActivity(), storyTabBeans);
        storyLv.setAdapter(discoveryAdapter);
        getRequestData();
    }

    /**
     * Only pull-down fetches again; pull-up does nothing, so the list is never paged.
     */
    PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2<View>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<View> refreshView) {
            getRequestData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<View> refreshView) {
        }
    };

    private void getRequestData() {
        // The overlay is shown for every request, pull-down ones included.
        mLoadingHandler.startLoading();
        // The parameter map is empty, so the request carries no arguments.
        Map<String, String> mParams = new HashMap<String, String>();
        MyHttpRequest.onHttpPostParams("http://203.0.113.10:8080/appStory/storyAppIndex.do", mParams, new HttpRequestCallback() {
            @Override
            public void onPostExecute(int statusCode, String resultStr) {
                mLoadingHandler.stopLoading();
                if (1 == statusCode) {
                    List<StoryTabBean> list = JsonUtil.getStoryList(resultStr);
                    // The extra entry is added after the parsed rows and before the status check,
                    // so on success it always sits last; its flag "3" sends it to
                    // DiscoveryStoryActivity.
                    StoryTabBean storyTabBean = new StoryTabBean("", "全部主题", false, "3");
                    list.add(storyTabBean);
                    // Success is judged by the static JsonUtil.status read after parsing; any
                    // other value toasts JsonUtil.JsonMSG and keeps the current rows.
                    if (JsonUtil.status == 200) {
                        // Only a good answer replaces storyTabBeans, so the click handler reads
                        // the rows the adapter shows.
                        storyTabBeans.clear();
                        storyTabBeans.addAll(list);
                        // The adapter gets back the same list instance it was built with.
                        discoveryAdapter.setData(storyTabBeans);
                    } else {
                        ToastUtil.showToast(JsonUtil.JsonMSG);
                    }
                }
                // Every answer, failed or not, ends the overlay and the refresh spinner.
                storyLv.onRefreshComplete();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_iv:
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchActivity.class);
                intent.putExtra("type", "story");
                // Search opens with type "story", so it searches stories.
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadingRefresh() {

    }

    /**
     * The AutoListView, loading and tab-label callbacks that the implemented interfaces require
     * are empty here; refreshing goes through refreshListener instead.
     */
    @Override
    public void onLoad() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMyClick(View v, Tab_labelHandler mTab_labelHandler) {

    }


}
