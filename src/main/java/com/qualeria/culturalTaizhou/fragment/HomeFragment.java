/*
 * Builds the home screen as a pull-to-refresh scroll page. onCreateView calls init to find views
 * and create the section helpers, then fires four asynchronous requests: two advert lists, a
 * crowd-funding list and a recommended-activity list. Each HTTP callback stores its parsed list in
 * a field and posts a message to one of three handlers, which fill the section helpers and hide
 * the loading layout. The page body is assembled once, by handler message 1, and only after both
 * advert requests have succeeded; later refreshes reload data into the sections that already
 * exist. The shared isNoContent flag keeps the no-network view showing after an advert failure,
 * even while other callbacks still call StopLoading.
 */
package com.qualeria.culturalTaizhou.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qualeria.culturalTaizhou.MyApplication;
import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.Util.AppConfigUtil;
import com.qualeria.culturalTaizhou.Util.GaoDeLocationUtil;
import com.qualeria.culturalTaizhou.Util.JsonUtil;
import com.qualeria.culturalTaizhou.Util.NetWorkUtil;
import com.qualeria.culturalTaizhou.activity.CulturalEActivity;
import com.qualeria.culturalTaizhou.activity.HomeCrow_Content;
import com.qualeria.culturalTaizhou.activity.HomeDetail_Content;
import com.qualeria.culturalTaizhou.activity.HomeDetail_HorizontalListView;
import com.qualeria.culturalTaizhou.activity.HomeDetail_Index;
import com.qualeria.culturalTaizhou.activity.HomeDetail_TopLayout;
import com.qualeria.culturalTaizhou.activity.SearchActivity;
import com.qualeria.culturalTaizhou.adapter.IAdapterSquareMenu;
import com.qualeria.culturalTaizhou.dialog.CancelInterface;
import com.qualeria.culturalTaizhou.dialog.ConfirmInterface;
import com.qualeria.culturalTaizhou.dialog.LocationDialog;
import com.qualeria.culturalTaizhou.handler.LoadingHandler;
import com.qualeria.culturalTaizhou.http.HttpRequestCallback;
import com.qualeria.culturalTaizhou.http.HttpUrlList;
import com.qualeria.culturalTaizhou.http.MyHttpRequest;
import com.qualeria.culturalTaizhou.object.HomeDetail_ContentInfor;
import com.qualeria.culturalTaizhou.object.HomeImgInfo;
import com.qualeria.culturalTaizhou.object.HttpResponseText;
import com.qualeria.culturalTaizhou.object.ICrowdFundingInfo;
import com.qualeria.culturalTaizhou.object.ISquareMenuInfo;
import com.qualeria.culturalTaizhou.widget.CommonGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends Fragment implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ScrollView>,LoadingHandler.RefreshListener {

	private View mView = null;
	private Context mContext;
	private String TAG = "HomeFragment";

	private PullToRefreshScrollView scroll_view;
	private LinearLayout content_layout;

	// 为你推荐数据
	private List<HomeDetail_ContentInfor> mDataList;
	/**
	 * Accumulated recommended activities handed to mHomeDetail_Content whenever handler_data
	 * receives message 1; mDataList holds only the latest page parsed.
	 */
	private List<HomeDetail_ContentInfor> mList;
	/**
	 * Crowd-funding items shown by mHomeCrow_content, filled by getCrowData.
	 */
	private List<ICrowdFundingInfo> crowdFundingInfoList;
	/**
	 * Header list rebuilt by joinImageData from mImgAList alone; it feeds both the top layout and
	 * the horizontal list.
	 */
	private List<HomeImgInfo> mImgList;
	/**
	 * Advert list for position 3; on a built page the refresh callback also pushes it straight
	 * into the top layout.
	 */
	private List<HomeImgInfo> mImgAList;
	/**
	 * Advert list for position 2, passed together with mList to mHomeDetail_Content. It holds
	 * whatever the latest position 2 response left, or null if none has been parsed yet.
	 */
	private List<HomeImgInfo> mImgCList;
	/**
	 * Subset of mImgList with advert type A and a sort other than 1, rebuilt each time handler
	 * message 1 builds the page.
	 */
	private List<HomeImgInfo> mImgHomeIndex;

	private HomeDetail_TopLayout mHomeDetail_TopLayout;
	private HomeDetail_Index mHomeDetail_Index;
	private HomeDetail_HorizontalListView mHomeDetail_HorizontalListView;
	private HomeDetail_Content mHomeDetail_Content;// 为您推荐
	private HomeCrow_Content mHomeCrow_content;
	private HttpResponseText httpBackContent;
	private HttpResponseText httpBackDataContent;

	/**
	 * Each advert request method assigns a new object here, so a later request never changes the
	 * body an earlier call was given.
	 */
	private JSONObject json;
	private JSONObject json_data;

	private TextView left_tv;
	private TextView middle_tv;
	private ImageView right_iv;// 搜索

	/**
	 * Page number for getData; the offset sent is this value times the page size of 5. refresh
	 * resets it to 0.
	 */
	private int pageIndex = 0;

	private int currentListPosition = 0;
	private boolean isRefresh = false;
	/**
	 * Success flags for the position 3 (A) and position 2 (C) advert requests; joinImageData needs
	 * both to be true.
	 */
	private boolean isRequestAOk = false;
	private boolean isRequestCOk = false;
	// 广告请求失败：无网络界面保留到下次刷新
	private boolean isNoContent = false;

	private RelativeLayout loadingLayout;
	private LoadingHandler mLoadingHandler;
	private LocationDialog mLDialog;
	/**
	 * init must run before the requests, because their callbacks use the lists, helpers and scroll
	 * view it creates. The four requests then run asynchronously, and their answers may arrive in
	 * any order.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.home_fragment, null);
		mContext = getActivity();
		init(mView);
		getImgData();
		getIntroRequest();
		getCrowData();
		getData();
		
		return mView;
	}

	/**
	 * Requests the position 2 advert list for the first load. On status 1 it sets isRequestCOk
	 * before parsing, so a parse failure leaves the flag true but still sends message 2. On a
	 * successful parse it calls joinImageData, which builds the page once the position 3 request
	 * has also succeeded.
	 */
	private void getIntroRequest() {
		json = new JSONObject();
		try {
			json.put("advertPostion", 2);
			json.put("advertType", "A");
		} catch (Exception e) {
			e.printStackTrace();
		}
		MyHttpRequest.onStartHttpPostJSON(
				"http://203.0.113.10:10019/advertRecommend/queryAdvertForGuessYouLike", json, new HttpRequestCallback() {
					@Override
					public void onPostExecute(int statusCode, String resultStr) {
						Log.i(TAG, "状态==  " + statusCode + " resultStr== "+ resultStr);
						if (1 == statusCode) {
							isRequestCOk = true;
							try {
								mImgCList = JsonUtil.getHomeImgList(resultStr);
								joinImageData();
							} catch (JSONException e) {

								handler.sendEmptyMessage(2);
							}
						} else {
							handler.sendEmptyMessage(2);
						}
					}
				});
	}
	/**
	 * Refresh variant of getIntroRequest for a page that is already built. It only replaces
	 * mImgCList and does not call joinImageData. The new list reaches the screen the next time
	 * handler_data receives message 1.
	 */
	private void getRefIntroRequest() {
		json = new JSONObject();
		try {
			json.put("advertPostion", 2);
			json.put("advertType", "A");
		} catch (Exception e) {
			e.printStackTrace();
		}
		MyHttpRequest.onStartHttpPostJSON(
				"http://203.0.113.10:10019/advertRecommend/queryAdvertForGuessYouLike", json, new HttpRequestCallback() {
					@Override
					public void onPostExecute(int statusCode, String resultStr) {
						Log.i(TAG, "状态==  " + statusCode + " resultStr== "+ resultStr);
						if (1 == statusCode) {
							isRequestCOk = true;
							try {
								mImgCList = JsonUtil.getHomeImgList(resultStr);
							} catch (JSONException e) {

								handler.sendEmptyMessage(2);
							}
						} else {
							handler.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * Fetches the first ten crowd-funding items flagged for the index page, sent as form
	 * parameters. StopLoading runs at the start of the callback whatever the status. A non-success
	 * status, an empty list or any exception sends message 2, which hides the crowd-funding
	 * header.
	 */
	private void getCrowData() {
		HashMap<String, String > param = new HashMap<>();
		param.put("state", "0");
		param.put("page", "1");
		param.put("rows", "10");
		param.put("showInindex", "Y");

		MyHttpRequest.onHttpPostParams("http://203.0.113.10:8080" + HttpUrlList.URL_CROWD_LIST, param, new HttpRequestCallback() {
			@Override
			public void onPostExecute(int statusCode, String resultStr) {
				StopLoading();
				if (1 == statusCode) {
					List<ICrowdFundingInfo> crowdFundingInfos = new ArrayList<>();
					try {
						crowdFundingInfos = JsonUtil.getCrowList(resultStr);
						if (crowdFundingInfos.size() > 0 ) {
							// This follows the same append rule as mList: refresh clears
							// crowdFundingInfoList before reissuing this request.
							crowdFundingInfoList.addAll(crowdFundingInfos);
							handlerCrow_data.sendEmptyMessage(1);
						} else {
							handlerCrow_data.sendEmptyMessage(2);
						}
					}catch (Exception e){
						handlerCrow_data.sendEmptyMessage(2);
					}
				}else {
					handlerCrow_data.sendEmptyMessage(2);
				}
			}
		});
	}

	/**
	 * Fetches one page of five recommended activities for the logged-in user near a location. For
	 * example, pageIndex 0 sends resultIndex 0, and pageIndex 2 would send 10.
	 */
	private void getData() {
		json_data = new JSONObject();
		try {
			json_data.put("userId",
					MyApplication.loginUserInfor.getUserId());
			json_data.put("resultIndex", (pageIndex * 5));
			json_data.put("resultSize", 5);
			// The stored location counts as failed when either coordinate string is "0.0" or
			// empty. Either branch takes latitude and longitude from the same source, so the two
			// are never mixed.
			if(AppConfigUtil.LocalLocation.Location_latitude.equals("0.0") || AppConfigUtil.LocalLocation.Location_longitude.equals("0.0") ||
					AppConfigUtil.LocalLocation.Location_latitude.equals("")  || AppConfigUtil.LocalLocation.Location_longitude.equals("")){//定位失败，传入默认的经纬度
				json_data.put("lat", MyApplication.Location_latitude);
				json_data.put("lon", MyApplication.Location_longitude);
			}else {
				json_data.put("lat", AppConfigUtil.LocalLocation.Location_latitude);
				json_data.put("lon", AppConfigUtil.LocalLocation.Location_longitude);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i(TAG, "  传入的数据==   " + json_data.toString());
		//此处是活动
		MyHttpRequest.onStartHttpPostJSON(
				"http://203.0.113.10:10019/activity/recommendActivity", json_data, new HttpRequestCallback() {
					@Override
					public void onPostExecute(int statusCode, String resultStr) {
						// Cleared on every answer, whatever its status.
						isRefresh = false;
						Log.i(TAG, "Data   statusCode  ==  " + statusCode
								+ "  resultStr==  " + resultStr);
						if (1 == statusCode) {
							try {
								mDataList = JsonUtil.getHomeDataList(resultStr);
								// An empty page sends message 2, which hides the recommendation
								// header.
								if(mDataList.size() > 0 ) {
									// Results are appended, not replaced; refresh clears mList
									// before the next request.
									mList.addAll(mDataList);
									handler_data.sendEmptyMessage(1);
								}else {
									handler_data.sendEmptyMessage(2);
								}
							} catch (Exception e) {

								handler_data.sendEmptyMessage(2);
							}
						} else {
							handler_data.sendEmptyMessage(2);
						}
					}

				});

	}

	/**
	 * Requests the position 3 advert list for the first load. It follows the same steps as
	 * getIntroRequest but sets isRequestAOk and mImgAList.
	 */
	private void getImgData() {
		json = new JSONObject();
		try {
			json.put("advertPostion", 3);
			json.put("advertType", "A");
		} catch (Exception e) {
			e.printStackTrace();
		}
		MyHttpRequest.onStartHttpPostJSON(
				"http://203.0.113.10:10019/advertRecommend/pageAdvertRecommend", json, new HttpRequestCallback() {
					@Override
					public void onPostExecute(int statusCode, String resultStr) {
						Log.i(TAG, "状态==  " + statusCode + " resultStr== "+ resultStr);
						if (1 == statusCode) {
							isRequestAOk = true;
							try {
								mImgAList = JsonUtil.getHomeImgList(resultStr);
								joinImageData();
							} catch (JSONException e) {

								handler.sendEmptyMessage(2);
							}
						} else {
							handler.sendEmptyMessage(2);
						}
					}

				});
	}
	/**
	 * Refresh variant for a built page: the new position 3 list goes straight into the existing
	 * top layout from the callback, bypassing joinImageData and the handler.
	 */
	private void getImgRefreshData() {
		json = new JSONObject();
		try {
			json.put("advertPostion", 3);
			json.put("advertType", "A");
		} catch (Exception e) {
			e.printStackTrace();
		}
		MyHttpRequest.onStartHttpPostJSON(
				"http://203.0.113.10:10019/advertRecommend/pageAdvertRecommend", json, new HttpRequestCallback() {
					@Override
					public void onPostExecute(int statusCode, String resultStr) {
						Log.i(TAG, "状态==  " + statusCode + " resultStr== "+ resultStr);
						if (1 == statusCode) {
							isRequestAOk = true;
							try {
								mImgAList = JsonUtil.getHomeImgList(resultStr);
								mHomeDetail_TopLayout.setData(mImgAList);
							} catch (JSONException e) {
								handler.sendEmptyMessage(2);
							}
						} else {
							handler.sendEmptyMessage(2);
						}
					}

				});
	}
	
	private void joinImageData() {
		// Both banner requests call this: position 3 fills mImgAList and position 2 fills
		// mImgCList. Whichever response arrives second builds the header. If either request fails,
		// message 2 is sent instead and this check fails until refresh sends both again with the
		// flags cleared.
		if (isRequestAOk && isRequestCOk) {
			// A fresh list on each call, holding only the position 3 adverts; a null mImgAList
			// leaves it empty.
			mImgList = new ArrayList<HomeImgInfo>();
			if (null != mImgAList) {
				mImgList.addAll(mImgAList);
			}
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Receives the outcome of getData. Message 1 pushes mImgCList and the accumulated mList into
	 * the recommendation section; message 2 hides its header. Both end the pull indicator and stop
	 * the loading animation. It is created with the no-argument constructor, so messages run on
	 * the looper of the thread that constructs the fragment.
	 */
	Handler handler_data = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				mHomeDetail_Content.setData(mImgCList,mList);
				mHomeDetail_Content.setHeaderVisible();
				StopLoading();
				scroll_view.onRefreshComplete();
				break;
			case 2:
				scroll_view.onRefreshComplete();
				StopLoading();
				mHomeDetail_Content.setHeaderGone();
				break;
			}
		}
	};
	/**
	 * Same pattern for getCrowData: message 1 shows crowdFundingInfoList and message 2 hides the
	 * crowd-funding header.
	 */
	Handler handlerCrow_data = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					mHomeCrow_content.setData(crowdFundingInfoList);
					mHomeCrow_content.setHeaderVisible();
					StopLoading();
					scroll_view.onRefreshComplete();
					break;
				case 2:
					scroll_view.onRefreshComplete();
					StopLoading();
					mHomeCrow_content.setHeaderGone();
					break;
			}
		}
	};

	// 获取推荐数据
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Message 1 comes from joinImageData and builds the page. Message 2 comes from any
			// advert failure and switches to the no-network view. Any other value only stops the
			// loading animation.
			switch (msg.what) {
			case 1:
				// 页面已离开（fragment 已分离）时不再建页面
				if (getActivity() == null) {
					break;
				}
				StopLoading();
				mHomeDetail_TopLayout.setData(mImgList);
				mHomeDetail_HorizontalListView.setData(mImgList);

				// The header, menu grid, crowd-funding and recommendation views are appended here,
				// so this branch must run only once per view. A refresh of a built page updates the
				// existing blocks through setData and never calls joinImageData; refresh sends the
				// first-load requests only while content_layout is still empty.
				content_layout.addView(mHomeDetail_TopLayout.getContent());
				// Cleared first so that rebuilding does not duplicate entries.
				mImgHomeIndex.clear();
				//这里是首页活动展示
				for (int j = 0; j < mImgList.size(); j++) {
					// Example: type A adverts with sorts 1, 2 and 3 keep only sorts 2 and 3, and
					// adverts of any other type are skipped. getAdvertType must not return null
					// here, since equals is called on its result.
					if (mImgList.get(j).getAdvertType().equals("A") && mImgList.get(j).getAdvertSort() != 1) {
						mImgHomeIndex.add(mImgList.get(j));
					}
				}
				//八宫格
				content_layout.addView(getSquareMenu());
				//给你推荐
				content_layout.addView(mHomeCrow_content.getContent());
				content_layout.addView(mHomeDetail_Content.getContent());

				break;
			case 2:
				showNoContent();
				break;
			default:

				StopLoading();
				break;
			}

		}
	};

	/**
	 * Builds a four-column grid of eight fixed menu entries, giving two rows. The click switch
	 * matches positions to the order of the infos array, so reordering the array needs matching
	 * changes to the switch.
	 */
	private View getSquareMenu(){
		CommonGridView gridView = new CommonGridView(getActivity());
		gridView.setNumColumns(4);
		gridView.setSelector(R.color.transparent);
		gridView.setBackgroundColor(this.getResources().getColor(R.color.main_bg));
		IAdapterSquareMenu menuAdapter = new IAdapterSquareMenu(getActivity(), R.layout.item_home_menu);
		gridView.setAdapter(menuAdapter);
		ISquareMenuInfo[] infos = new ISquareMenuInfo[]{
				new ISquareMenuInfo("文化活动",getString(R.string.squred_home_item_content1),R.drawable.item_whhd),
				new ISquareMenuInfo("文化场馆",getString(R.string.home_fragment_square_menu_ebook_desc),R.drawable.item_whcg),
				new ISquareMenuInfo("数字展馆","",R.drawable.item_szzg),
				new ISquareMenuInfo("文化e+",getString(R.string.home_fragment_square_menu_four_desc),R.drawable.item_whej),
				new ISquareMenuInfo("文化遗产",getString(R.string.squred_home_item_content3),R.drawable.item_whyc),
				new ISquareMenuInfo("文化志愿者",getString(R.string.squred_home_item_content3),R.drawable.item_whzyz),
				new ISquareMenuInfo("文化团队",getString(R.string.squred_home_item_content3),R.drawable.item_whtd),
				new ISquareMenuInfo("服务联盟",getString(R.string.squred_home_item_content3),R.drawable.item_fwlm),
		};
		menuAdapter.addAll(infos);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				switch (position){
					case 0:
						// The first two entries open no screen here; they broadcast
						// MAIN_ACTION_BROADCAST with a position extra of 1 or 2 for whatever
						// receives that action.
						Intent broadcastIntent = new Intent();
						broadcastIntent.putExtra("position",1);
						broadcastIntent.setAction(MyApplication.MAIN_ACTION_BROADCAST);
						getActivity().sendBroadcast(broadcastIntent);
						break;
					case 1:
						Intent broadcastIntent1 = new Intent();
						broadcastIntent1.putExtra("position",2);
						broadcastIntent1.setAction(MyApplication.MAIN_ACTION_BROADCAST);
						getActivity().sendBroadcast(broadcastIntent1);
						break;
					case 2:
						// Positions 2, 4, 5, 6 and 7 each open a fixed address through
						// MyApplication.selectWeb, with an empty string as the last argument.
						MyApplication.selectWeb(mContext, HttpUrlList.URL_MAIN_DIGIT_VENUE, "");
						break;
					case 3:
						intent = new Intent(mContext,CulturalEActivity.class);
						startActivity(intent);
						break;
					case 4:
						MyApplication.selectWeb(mContext, HttpUrlList.URL_MAIN_WHYC, "");
						break;
					case 5:
						MyApplication.selectWeb(mContext, HttpUrlList.URL_MAIN_ZYZ, "");
						break;
					case 6:
						MyApplication.selectWeb(mContext, HttpUrlList.URL_MAIN_WHTD, "");
						break;
					case 7:
						MyApplication.selectWeb(mContext, HttpUrlList.URL_MAIN_FWLM, "");
						break;
					default:
						if(null != intent){
							startActivity(intent);
						}
						break;
				}
			}
		});
		return gridView;
	}

	/**
	 * Must run before any request or handler message. It creates the lists that the callbacks
	 * append to and the section helpers the handlers fill, and registers this fragment as the pull
	 * and retry listener. It ends by starting the loading animation and a location attempt.
	 */
	private void init(View view) {
		mImgHomeIndex = new ArrayList<HomeImgInfo>();
		// A new view is built only once both of its own advert requests have answered.
		isRequestAOk = false;
		isRequestCOk = false;

		loadingLayout =  (RelativeLayout)view.findViewById(R.id.loading);
		mLoadingHandler = new LoadingHandler(loadingLayout);
		// A retry from the loading layout reaches onLoadingRefresh, which reruns the full refresh
		// through refresh, or the first load if the page was never built.
		mLoadingHandler.setOnRefreshListener(this);

		scroll_view = (PullToRefreshScrollView) view
				.findViewById(R.id.scr_view);
		content_layout = (LinearLayout) view.findViewById(R.id.lin_layout);
		mList = new ArrayList<HomeDetail_ContentInfor>();
		crowdFundingInfoList = new ArrayList<>();

		middle_tv = (TextView) view.findViewById(R.id.middle_tv);// 中间标题

		left_tv = (TextView) view.findViewById(R.id.left_tv);// 地址显示
		left_tv.setOnClickListener(this);
		view.findViewById(R.id.left_map_iv).setVisibility(View.VISIBLE);

		right_iv = (ImageView) view.findViewById(R.id.right_iv);// 搜索
		right_iv.setOnClickListener(this);

		mHomeDetail_TopLayout = new HomeDetail_TopLayout(mContext,getActivity(), scroll_view);
		mHomeDetail_Index = new HomeDetail_Index(mContext, getActivity());

		mHomeDetail_HorizontalListView = new HomeDetail_HorizontalListView(
				mContext, getActivity(), scroll_view);

		mHomeDetail_Content = new HomeDetail_Content(mContext, getActivity());
		mHomeCrow_content = new HomeCrow_Content(mContext, getActivity());

		/** 设置下拉刷新和上拉加载更多的监听 */
		scroll_view
		.setOnRefreshListener(this);
		/** 加载动画 **/
		StartLoading();
		//定位
		startLocation();

	}

	// 开始加载动画
	private void StartLoading() {
		// Clearing isNoContent here lets later StopLoading calls show the page again after a
		// retry.
		isNoContent = false;
		scroll_view.setVisibility(View.GONE);
		mLoadingHandler.startLoading();
	}
	///*****************定位*****************///
	//一次定位
	private void startLocation() {
		// Started again whenever the address label is tapped, through onClick.
		GaoDeLocationUtil.startLocation(mContext);
		GaoDeLocationUtil.setLocationCycleType(false);
		GaoDeLocationUtil.setOnLocationListener(new GaoDeLocationUtil.OnLocationListener() {
			@Override
			public void onLocationSuccess(AMapLocation location) {
				// A fix without a city name is handled like a failure, so the label ends up
				// showing either a city or the retry text.
				if (location.getCity() == null || "".equals(location.getCity())){
					locationError();
				}else {
					left_tv.setText(location.getCity());
					// The label is made non-focusable once a city is shown, and focusable again by
					// locationError.
					left_tv.setFocusable(false);
				}
			}

			@Override
			public void onLocationFailure(String error) {
				locationError();
			}
		});
	}
	/**
	 * Puts the retry text on the address label and opens the location dialog.
	 */
	private void locationError(){
		left_tv.setText("重新定位");
		left_tv.setFocusable(true);
		showLocationDialog();
	}
	private void showLocationDialog() {
		// The dialog is created once and reused on later failures, so its callbacks stay bound to
		// the first mContext.
		if (mLDialog == null) {
			mLDialog = new LocationDialog(mContext, new ConfirmInterface() {
				@Override
				public void confirmSelected() {
					// Confirm opens the system location settings screen and closes the dialog;
					// cancel only closes it.
					Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					mContext.startActivity(intent);
					mLDialog.dismiss();
				}
			}, new CancelInterface() {
				@Override
				public void cancelSelected() {
					mLDialog.dismiss();
				}
			});
		}
		mLDialog.show();
	}

	// 无网络
	private void showNoContent() {
		// Set before the layout changes, so every later StopLoading returns early until
		// StartLoading clears it.
		isNoContent = true;
		scroll_view.setVisibility(View.GONE);
		mLoadingHandler.isNotNetConnection();
	}

	// 停止加载动画
	@SuppressWarnings("deprecation")
	private void StopLoading() {
		// The other requests' answers must not hide the no-network view
		if (isNoContent) {
			return;
		}
		scroll_view.setVisibility(View.VISIBLE);
		mLoadingHandler.stopLoading();

	}

	/**
	 * In init, only the address label and the search icon register this listener.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.left_tv:// 地址

			startLocation();

			break;

		case R.id.right_iv:// 进入搜索页面

			intent = new Intent();
			intent.setClass(mContext, SearchActivity.class);
			mContext.startActivity(intent);

			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Gives focus to the scroll view each time the fragment resumes.
		scroll_view.setFocusable(true);
		scroll_view.setFocusableInTouchMode(true);
		scroll_view.requestFocus();
	}


	/**
	 * 下拉刷新
	 */
	private void refresh() {
		// Without a connection, no request is sent: the pull indicator ends and the loading layout
		// goes straight to its no-network state.
		if (NetWorkUtil.isConnected()) {
			isRefresh = true;
			// Both accumulating lists are emptied before any request goes out, so this round's
			// answers replace the shown items instead of adding to them.
			mList.clear();
			crowdFundingInfoList.clear();
			StartLoading();
			// Restarts paging so getData asks for the first five items.
			pageIndex = 0;
			if (content_layout.getChildCount() == 0) {
				// 首次加载失败，页面还没建：重发首次的广告请求，两个都成功后 handler 消息 1 建一次页面
				isRequestAOk = false;
				isRequestCOk = false;
				getImgData();
				getIntroRequest();
			} else {
				//刷新广告图
				getImgRefreshData();
				//刷新猜你喜欢
				getRefIntroRequest();
			}
			//刷新众筹
			getCrowData();
			//刷新活动
			getData();
		} else {
			scroll_view.onRefreshComplete();
			scroll_view.setVisibility(View.GONE);
			mLoadingHandler.isNotNetConnection();
		}
	}

	private void addMore() {
	}

	/*************************************************
	 * ScrollView
	 *****************************/
	/**
	 * 下拉监听
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		refresh();
	}

	/**
	 * 上拉加载监听
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
	}
///*************//***********网络请求加载，点击加载**********//********////


	//刷新
	@Override
	public void onLoadingRefresh() {
		// Reached from the loading layout's retry; it takes the same path as a pull, including the
		// connection check.
		refresh();
	}
}
