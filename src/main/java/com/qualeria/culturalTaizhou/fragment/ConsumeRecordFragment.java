/*
 * Lists the logged-in user's consumption records page by page in a pull-to-refresh list, with a
 * loading overlay for the first request and a text shown when nothing is listed. onCreateView
 * inflates the layout, init wires the views, the adapter and the pull handlers, and getData posts
 * a request for the page in mPage. Pull-down resets mPage to 1 and pull-up increments it. Each
 * reply clears the list on a successful page-1 answer, appends the parsed rows, steps mPage back
 * if a later page added nothing, and updates the empty text.
 */
package com.qualeria.culturalTaizhou.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.qualeria.culturalTaizhou.object.httpresponse.ConsumeRecordBead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsumeRecordFragment extends Fragment implements LoadingHandler.RefreshListener {
    private View mView;
    // 下拉刷新
    private PullToRefreshListView mListView;
    /**
     * A 1-based page number sent with each request; after a request it moves back only from inside
     * the reply.
     */
    private int mPage = 1;
    /**
     * The same list instance the adapter holds. It is cleared and appended in place, never
     * replaced, so the adapter keeps seeing it.
     */
    private List<ConsumeRecordBead> mList;
    private CommonAdapter<ConsumeRecordBead> mAdapter;
    // 加载中
    private LoadingHandler mLoadingHandler;
    // 无数据
    private TextView mTvNull;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_help_list, null);
        init();
        getData();
        return mView;
    }

    private void init() {
        mListView = (PullToRefreshListView) mView.findViewById(R.id.help_list);
        RelativeLayout loadingLayout = (RelativeLayout) mView.findViewById(R.id.loading);
        mTvNull = (TextView) mView.findViewById(R.id.help_vt_null);
        mTvNull.setText("您还没有消耗记录");
        mLoadingHandler = new LoadingHandler(loadingLayout);
        mLoadingHandler.setOnRefreshListener(this);
        // The overlay covers only the first load: loadComplete stops it and nulls the handler, so
        // later refreshes use only the list's own spinner.
        mLoadingHandler.startLoading();

        mList = new ArrayList<ConsumeRecordBead>();
        mAdapter = new CommonAdapter<ConsumeRecordBead>(getActivity(),mList,R.layout.adapter_consume_record) {
            @Override
            public void convert(ViewHolder helper, ConsumeRecordBead item) {
                ImageView mIv = (ImageView) helper.getView(R.id.consume_record_head);
                helper.setText(R.id.consume_record_name, item.getActivityName());
                // Shown with a leading minus; for example, a value of 5 shows as "-5".
                helper.setText(R.id.consume_record_num, "-" + item.getUseSupportValue());
                helper.setText(R.id.consume_record_time,item.getSupportTime());
                MyApplication.getInstance().getImageLoader()
                        .displayImage(item.getActivityIconUrl(), mIv,
                                Options.getLoginOptions());
            }
        };
        mListView.setAdapter(mAdapter);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.d("PullToRefreshListView", "onPullDownToRefresh");
                // The page is reset; the list is cleared only when page 1 answers, so reloaded rows
                // are not appended after the old ones and a failed reload keeps them.
                mPage = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.d("PullToRefreshListView", "onPullUpToRefresh");
                // The page moves forward before the request; if that page brings no rows, the
                // reply steps it back.
                mPage++;
                getData();
            }
        });
    }

    /**
     * 设置数据
     *
     * @param list
     */
    private void setData(List<ConsumeRecordBead> list) {

        // A null or empty page leaves the list and the adapter untouched.
        if (null != list && list.size() > 0) {
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the empty text when mList has no rows and hides it otherwise; it is called only after
     * a reply.
     */
    private void isShowNull() {
        if (mList.size() > 0) {
            if (mTvNull.getVisibility() == View.VISIBLE) {
                mTvNull.setVisibility(View.GONE);
            }
        } else {
            mTvNull.setVisibility(View.VISIBLE);
        }
    }

    // 请求数据
    private void getData() {
        Map<String, String> params = new HashMap<>();
        // MyApplication.loginUserInfor is dereferenced on every request, so it must be set before
        // this fragment loads.
        params.put("userId", MyApplication.loginUserInfor.getUserId());
        params.put("page", String.valueOf(mPage));
        // Twenty rows are requested per page.
        params.put("rows", "20");
        MyHttpRequest.onHttpPostParams("http://203.0.113.10:8080/frontActUserSupport/queryActUserUseSupport.do", params,
                new HttpRequestCallback() {
                    @Override
                    public void onPostExecute(int statusCode, String resultStr) {
                        // The row count before this reply, compared afterwards to tell whether the
                        // page added anything.
                        int shown = mList.size();
                        // The spinner and the overlay end on every reply, whatever its status.
                        loadComplete();
                        // statusCode 1 marks a delivered response; any other code shows the
                        // request-error toast and changes no rows.
                        if (1 == statusCode) {
                            CommonResult<ConsumeRecordBead> result = JSON.parseObject(resultStr, CommonResult.class);
                            // Both a 200 status and page 1 are needed, so a failed page-1 reply
                            // keeps the old rows on screen.
                            if (result.getStatus() == 200 && mPage == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            if (result.getStatus() == 200 && result.getData() != null) {
                                // The data field is turned back into text with toString and parsed
                                // again as a ConsumeRecordBead array.
                                List<ConsumeRecordBead> list = JSON.parseArray(result.getData().toString(), ConsumeRecordBead.class);
                                setData(list);
                            }
                        } else {
                            ToastUtil.showToast(MyApplication.getInstance().getString(R.string.request_error));
                        }
                        // A next page that brought no rows is asked for again on the next pull-up.
                        if (mPage > 1 && mList.size() == shown) {
                            // For example, with 20 rows shown and mPage at 2, a reply that adds no
                            // row sets mPage back to 1, so the next pull-up asks for page 2 again.
                            // Page 1 is never stepped below 1.
                            mPage--;
                        }
                        isShowNull();
                    }
                });
    }

    /**
     * 完成下拉刷新的操作
     */
    private void loadComplete() {
        mListView.onRefreshComplete();
        if (mLoadingHandler != null) {
            mLoadingHandler.stopLoading();
            mLoadingHandler = null;
        }
    }

    @Override
    public void onLoadingRefresh() {

    }
}
