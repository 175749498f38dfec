/*
 * Forwards a click only when every filter that ran returned 0. A non-zero code drops the click
 * instead of passing it on.
 */
package com.qualeria.culturalTaizhou.event.click;

import android.view.View;

public class OnFilterClickEvent extends OnClickEvent {

    public OnFilterClickEvent(String id, OnViewClickEventListener listener) {
        super(id, listener);
    }

    public OnFilterClickEvent(OnViewClickEventListener listener) {
        this(null, listener);
    }

    @Override
    protected void transformClick(View view, int code) {
        if (code == 0) {
            super.transformClick(view, code);
        }
    }
}
