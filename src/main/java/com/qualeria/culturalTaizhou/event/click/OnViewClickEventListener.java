/*
 * Receives a click together with the filter code computed for it.
 */
package com.qualeria.culturalTaizhou.event.click;

import android.view.View;

public interface OnViewClickEventListener {
    void onClick(View view, int code);
}
