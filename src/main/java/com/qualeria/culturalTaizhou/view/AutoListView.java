/*
 * Behaves exactly like a plain ListView and adds only two one-method callback interfaces, which
 * screens implement to react to a refresh and to a load.
 */
package com.qualeria.culturalTaizhou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView holding the refresh and load callbacks that the story screens implement.
 */
public class AutoListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoad();
	}

	public AutoListView(Context context) {
		super(context);
	}

	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
