/*
 * Shows a titled screen with a pull-to-refresh list of stories, loaded by a POST request that
 * sends no parameters. onCreate builds the views first, then creates one shared list and its
 * adapter, then sends the first request. The request callback refills that list. The adapter and
 * the row click handler both read from it. A pull-down repeats the request. A tapped row opens
 * either a native story screen or a web view, depending on the row's flag. The title bar icons
 * close the screen or open search.
 */
package com.qualeria.culturalTaizhou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.Util.JsonUtil;
import com.qualeria.culturalTaizhou.Util.ToastUtil;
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
 * Of the listener interfaces listed here, only the click one does any work. List refreshing goes
 * through the separate refreshListener field instead.
 */
public class CulturalEActivity extends Activity implements View.OnClickListener, AutoListView.OnRefreshListener,
        AutoListView.OnLoadListener, LoadingHandler.RefreshListener, VenueListAdapter.OnMyClickListener {
	private View view;
	private TextView middle_tv;
	private ImageView left_iv;
	private ImageView right_iv;
	private LoadingHandler mLoadingHandler;
	private MainDiscoveryAdapter discoveryAdapter;//故事列表的适配器
	private PullToRefreshListView storyLv;//故事列表
	/**
	 * Assigned only in initData and afterwards only cleared and refilled, so the adapter and the
	 * click handler keep pointing at the same object.
	 */
	private List<StoryTabBean> storyTabBeans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_discovery);
		// Order matters: initData sets the adapter on storyLv, which initView must already have
		// looked up.
		initView();
		initData();

	}

	private void initView() {
		RelativeLayout loadingLayout = (RelativeLayout) findViewById(R.id.loading);
		mLoadingHandler = new LoadingHandler(loadingLayout);
		middle_tv = (TextView) findViewById(R.id.middle_tv);
		middle_tv.setText(R.string.home_fragment_square_menu_story_title);
		left_iv = (ImageView) findViewById(R.id.left_iv);
		left_iv.setOnClickListener(this);
		right_iv = (ImageView) findViewById(R.id.right_iv);
		// The right title icon is given the search image here and opens search in onClick.
		right_iv.setImageResource(R.drawable.sh_activity_search_icon);
		right_iv.setOnClickListener(this);
		storyLv = (PullToRefreshListView) findViewById(R.id.story_lv);
		storyLv.setOnRefreshListener(refreshListener);
		storyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				Intent intent = new Intent();
				// The pull-to-refresh list puts its refresh header at position 0, so item
				// positions are one ahead of list indexes; position 1 maps to
				// storyTabBeans.get(0).
				if (storyTabBeans.get(position - 1).getTagUrlFlag() != null
						&& storyTabBeans.get(position - 1).getTagUrlFlag().equals("3")) {
					intent.setClass(CulturalEActivity.this, DiscoveryStoryActivity.class);
					intent.putExtra("tag", position - 1);
					// Sends the whole list plus the tapped index, not just one row. The cast works
					// because the field holds an ArrayList.
					intent.putExtra("storyBean", (Serializable) storyTabBeans);
				} else {
					intent.setClass(CulturalEActivity.this, BannerWebView.class);
					intent.putExtra("type", "banner");
					intent.putExtra("url", storyTabBeans.get(position - 1).getUrl());
				}
				startActivity(intent);
			}
		});
	}

	private void initData() {
		storyTabBeans = new ArrayList<StoryTabBean>();
		discoveryAdapter = new MainDiscoveryAdapter(this, storyTabBeans);
		storyLv.setAdapter(discoveryAdapter);
		getRequestData();
	}

	private void getRequestData() {
		mLoadingHandler.startLoading();
		// Left empty, so the request carries no fields.
		Map<String, String> mParams = new HashMap<String, String>();
		MyHttpRequest.onHttpPostParams("http://203.0.113.10:8080/appStory/storyAppIndex.do", mParams,
				new HttpRequestCallback() {
					@Override
					public void onPostExecute(int httpResultCode, String httpResultStr) {
						mLoadingHandler.stopLoading();
						// Only result code 1 leads to parsing. Any other code leaves the rows
						// unchanged and shows no message.
						if (1 == httpResultCode) {
							List<StoryTabBean> list = JsonUtil.getStoryList(httpResultStr);
							// Success is judged by JsonUtil's static status field after parsing,
							// not by the returned list. For any status but 200, the text in
							// JsonMSG is shown as a toast.
							if (JsonUtil.status == 200) {
								// Only a good answer replaces the rows, so the click handler
								// reads the same list the adapter shows.
								storyTabBeans.clear();
								storyTabBeans.addAll(list);
								// Hands the adapter the same list object it was built with.
								discoveryAdapter.setData(storyTabBeans);//获得数据给适配器
							} else {
								ToastUtil.showToast(JsonUtil.JsonMSG);
							}
						}
						// Runs on every answer, failed or not, so the loading overlay above and the
						// pull-down indicator are released.
						storyLv.onRefreshComplete();
					}
				});
	}
	
	/**
	 * OnRefreshListener2 gives separate callbacks for pulling down and pulling up.
	 */
	PullToRefreshBase.OnRefreshListener2 refreshListener =new PullToRefreshBase.OnRefreshListener2<View>() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<View> refreshView) {
			// The rows shown are replaced only by a good answer to the reload.
			getRequestData();
		}

		// Pulling up sends no request and loads no further rows.
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<View> refreshView) {
		}
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_iv:
				finish();
				break;
			case R.id.right_iv:
				Intent it = new Intent();
				it.setClass(CulturalEActivity.this, SearchActivity.class);
				// The search screen receives "story" as its type extra.
				it.putExtra("type", "story");
				startActivity(it);
				break;

		}
	}
	/**
	 * This callback and the ones below have empty bodies, so these events cause no action on this
	 * screen.
	 */
	@Override
	public void onLoadingRefresh() {
		
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onMyClick(View v, Tab_labelHandler headHolder) {
		
	}

	@Override
	public void onLoad() {
		
	}
}
