/*
 * Wraps a view click so that, before forwarding it, an optional chain of IFilter checks runs and
 * the resulting code is passed with the view to an OnViewClickEventListener. onClick computes the
 * code and hands off to transformClick, which subclasses override to change forwarding. Filters
 * are supplied after construction through setFilters and may be absent.
 */
package com.qualeria.culturalTaizhou.event.click;

import android.view.View;

import com.qualeria.culturalTaizhou.event.filter.IFilter;

public class OnClickEvent implements View.OnClickListener {

    private String mId;
    private OnViewClickEventListener mClickListener;
    private IFilter[] mFilters;
    private int mFilterCode = 0;

    public OnClickEvent(String id, OnViewClickEventListener listener) {
        mId = id;
        mClickListener = listener;
    }

    public OnClickEvent(OnViewClickEventListener listener) {
        this(null, listener);
    }

    /**
     * final, so subclasses change behaviour only through transformClick. For example, filters
     * returning 0, 3 and 5 give code 3, and the third filter never runs.
     */
    public final void onClick(View v) {
        if (getClickListener() != null) {
            // 第一个返回非0的过滤器决定结果码，没有过滤器时为0
            mFilterCode = 0;
            if (mFilters != null && mFilters.length > 0) {
                for (IFilter filter : mFilters) {
                    mFilterCode = filter.filter();
                    if (mFilterCode != 0) {
                        break;
                    }
                }
            }
            transformClick(v, mFilterCode);
        }
    }

    protected void transformClick(View view, int code) {
        getClickListener().onClick(view, code);
    }

    public void setFilters(IFilter[] filters) {
        mFilters = filters;
    }

    protected String getId() {
        return mId;
    }

    protected OnViewClickEventListener getClickListener() {
        return mClickListener;
    }
}
