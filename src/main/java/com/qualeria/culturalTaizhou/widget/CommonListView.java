/*
 * Adds no behaviour to ListView and has only the constructor that layout inflation calls.
 */
package com.qualeria.culturalTaizhou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The ListView of record_dialog.
 */
public class CommonListView extends ListView {

    public CommonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
