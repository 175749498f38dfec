/*
 * Adds no behaviour to TextView and offers only the constructor that layout inflation calls.
 */
package com.qualeria.culturalTaizhou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView, used in layouts.
 */
public class ITextView extends TextView {

    public ITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
