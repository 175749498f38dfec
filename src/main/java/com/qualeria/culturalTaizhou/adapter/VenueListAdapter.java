/*
 * Declares the click callback that passes the clicked view together with its Tab_labelHandler.
 */
package com.qualeria.culturalTaizhou.adapter;

import android.view.View;

import com.qualeria.culturalTaizhou.handler.Tab_labelHandler;

/**
 * Holds only the click interface that the story screens implement.
 */
public class VenueListAdapter {

	public interface OnMyClickListener {
		void onMyClick(View v, Tab_labelHandler headHolder);
	}
}
