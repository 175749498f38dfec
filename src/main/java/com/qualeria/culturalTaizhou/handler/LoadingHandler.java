/*
 * Holds the loading layout's views and switches between three states: visible progress, a visible
 * no-network message, or the whole layout hidden.
 */
package com.qualeria.culturalTaizhou.handler;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.R;

/**
 * Drives a screen's loading layout: the progress while loading, a no-network message that can be
 * tapped to retry, or nothing.
 */
public class LoadingHandler {

	public interface RefreshListener {
		void onLoadingRefresh();
	}

	private RelativeLayout mLayout;
	private View mProgress;
	private TextView mNoNet;
	private RefreshListener mListener;

	public LoadingHandler(RelativeLayout layout) {
		mLayout = layout;
		mProgress = layout.findViewById(R.id.loading_progress);
		mNoNet = (TextView) layout.findViewById(R.id.loading_no_net);
		// Tapping the no-network text asks the registered listener to reload; with no listener,
		// the tap does nothing.
		mNoNet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onLoadingRefresh();
				}
			}
		});
	}

	public void setOnRefreshListener(RefreshListener listener) {
		mListener = listener;
	}

	public void startLoading() {
		mLayout.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.VISIBLE);
		mNoNet.setVisibility(View.GONE);
	}

	public void stopLoading() {
		// Only the outer layout is hidden, and the children keep their state until startLoading or
		// isNotNetConnection sets them again.
		mLayout.setVisibility(View.GONE);
	}

	public void isNotNetConnection() {
		mLayout.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.GONE);
		mNoNet.setVisibility(View.VISIBLE);
	}
}
