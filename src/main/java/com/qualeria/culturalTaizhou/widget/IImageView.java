/*
 * Adds no behaviour to ImageView and offers only the constructor that layout inflation calls.
 */
package com.qualeria.culturalTaizhou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's ImageView, used in layouts.
 */
public class IImageView extends ImageView {

    public IImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
