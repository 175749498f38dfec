/*
 * Shows the logged-in user's help records as a paged, pull-to-refresh list that is filled from a
 * POST request asking for 20 rows per page. The first page is requested when the view is created.
 * Pulling down resets the page to 1, and pulling up moves to the next page. A page-1 reply
 * replaces the rows and later pages are appended, all through the shared mList behind the adapter.
 * After each reply the empty-state text is shown or hidden to match the row count.
 */
package com.qualeria.culturalTaizhou.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualeria.culturalTaizhou.MyApplication;
import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.Util.Options;
import com.qualeria.culturalTaizhou.Util.ToastUtil;
import com.qualeria.culturalTaizhou.handler.LoadingHandler;
import com.qualeria.culturalTaizhou.http.HttpRequestCallback;
import com.qualeria.culturalTaizhou.http.MyHttpRequest;
import com.qualeria.culturalTaizhou.image.CommonAdapter;
import com.qualeria.culturalTaizhou.image.ViewHolder;
import com.qualeria.culturalTaizhou.object.CommonResult;
import com.qualeria.culturalTaizhou.object.HelpRecordBead;
import com.qualeria.culturalTaizhou.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpRecordFragment extends Fragment implements LoadingHandler.RefreshListener {
    private static final String TAG = "HelpRecordFragment";
    private View mView;
    private PullToRefreshListView mListView;
    private LoadingHandler mLoadingHandler;
    private CommonAdapter<HelpRecordBead> mAdapter;
    /**
     * Backing list owned by mAdapter; every change to it must be followed by notifyDataSetChanged
     * so the ListView stays in step.
     */
    private List<HelpRecordBead> mList;
    private TextView mTvNull;
    /**
     * 页数
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * 视图
         */
        mView = inflater.inflate(R.layout.fragment_help_list, null);
        /**
         * 初始化View
         */
        init();

        /**
         * 请求数据
         */
        getData();

        return mView;
    }

    /**
     * 初始化View
     */
    private void init() {
        mListView = (PullToRefreshListView) mView.findViewById(R.id.help_list);
        RelativeLayout loadingLayout = (RelativeLayout) mView.findViewById(R.id.loading);
        mTvNull = (TextView) mView.findViewById(R.id.help_vt_null);

        // The full-screen loading overlay is shown only until the first reply arrives, because
        // loadComplete discards this handler.
        mLoadingHandler = new LoadingHandler(loadingLayout);
        mLoadingHandler.setOnRefreshListener(this);
        mLoadingHandler.startLoading();
        mList = new ArrayList<>();

        // Each row shows the name, the support count with a plus sign (a count of 3 shows as
        // "+3"), the time, and the head image loaded through the application's image loader.
        mAdapter = new CommonAdapter<HelpRecordBead>(getActivity(), mList, R.layout.adapter_help_record) {
            @Override
            public void convert(ViewHolder helper, HelpRecordBead item) {
                CircleImageView mIv = (CircleImageView) helper.getView(R.id.help_record_head);
                helper.setText(R.id.help_record_name, item.getUserName());
                helper.setText(R.id.help_record_num, "+" + item.getSupportNum());

                helper.setText(R.id.help_record_time, item.getSupportTime());

                MyApplication.getInstance().getImageLoader()
                        .displayImage(item.getUserHeadImgUrl(), mIv, Options.getLoginOptions());

            }
        };

        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.d("PullToRefreshListView", "onPullDownToRefresh");
                // Page resets to 1; the rows are cleared only when page 1 answers, so the reloaded
                // first page replaces them instead of being appended, and a failed reload keeps them.
                mPage = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.d("PullToRefreshListView", "onPullUpToRefresh");
                // Page 2 becomes 3 here; if page 3 adds no rows, the reply handler steps back to
                // 2, so the next pull-up asks for page 3 again.
                mPage++;
                getData();
            }
        });
    }

    private void setData(List<HelpRecordBead> list) {
        // A null or empty list leaves the rows and the adapter untouched.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void isShowNull() {
        // The text is hidden only when it is currently visible, and it is shown whenever there are
        // no rows.
        if (mList.size() > 0) {
            if (mTvNull.getVisibility() == View.VISIBLE) {
                mTvNull.setVisibility(View.GONE);
            }
        } else {
            mTvNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingRefresh() {

    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // Reads the user id from the static login info, so a user must be logged in before this
        // fragment loads.
        params.put("userId", MyApplication.loginUserInfor.getUserId());
        params.put("page", String.valueOf(mPage));
        params.put("rows", "20");
        Log.i(TAG, "ip " + params.toString());
        MyHttpRequest.onHttpPostParams("http://203.0.113.1:8080/frontActUserSupport/queryActUserSupport.do", params,
                new HttpRequestCallback() {
            @Override
            public void onPostExecute(int statusCode, String resultStr) {
                // The row count is taken before page 1 can clear the list, so the check below can
                // tell whether this reply added rows.
                int shown = mList.size();
                // The pull indicator and the overlay are stopped first, whatever the reply turns
                // out to be.
                loadComplete();
                // Only status code 1 counts as a reply; any other code shows the request error
                // toast. A body status other than 200 changes nothing.
                if (1 == statusCode) {
                    CommonResult<HelpRecordBead> result = JSON.parseObject(resultStr, CommonResult.class);
                    if (result.getStatus() == 200) {
                        if (mPage == 1) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (result.getData() != null) {
                            // The data field is turned back into text and parsed as an array of
                            // records.
                            List<HelpRecordBead> list = JSON.parseArray(result.getData().toString(), HelpRecordBead.class);
                            setData(list);
                        }
                    }
                } else {
                    ToastUtil.showToast(MyApplication.getInstance().getString(R.string.request_error));
                }
                // A next page that brought no rows is asked for again on the next pull-up.
                if (mPage > 1 && mList.size() == shown) {
                    mPage--;
                }
                // Runs after every reply, failed ones included, so an empty first load shows the
                // empty text.
                isShowNull();
            }
        });
    }

    /**
     * Setting the handler to null means stopLoading runs only once; later loads only end the pull
     * indicator.
     */
    private void loadComplete() {
        mListView.onRefreshComplete();
        if (mLoadingHandler != null) {
            mLoadingHandler.stopLoading();
            mLoadingHandler = null;
        }
    }
}
