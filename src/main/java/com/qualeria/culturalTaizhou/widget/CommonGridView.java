/*
 * Only the height measurement changes; the width spec comes through untouched.
 */
package com.qualeria.culturalTaizhou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that takes the height of all its rows, so that it can sit inside a ScrollView.
 */
public class CommonGridView extends GridView {

    public CommonGridView(Context context) {
        super(context);
    }

    public CommonGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With AT_MOST and this large bound, GridView sums the heights of all its rows rather than
        // filling a window, so the enclosing ScrollView does all the scrolling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
