/*
 * Registers each fragment with ITaskManager under "newMsg" when it is constructed, and removes it
 * in onDestroy. The empty onResult is the hook a subclass overrides to act on results.
 */
package com.qualeria.culturalTaizhou.fragment;

import android.support.v4.app.Fragment;

import com.qualeria.culturalTaizhou.async.listener.ITaskListener;
import com.qualeria.culturalTaizhou.async.manager.ITaskManager;
import com.qualeria.culturalTaizhou.async.response.IResponse;

public class BaseFragment extends Fragment implements
		ITaskListener {

	@Override
	public void onResult(IResponse result) {

	}

	public BaseFragment() {
		// Registration happens in the constructor, before any view exists, so a result can arrive
		// before onCreateView.
		ITaskManager.addListener(this, "newMsg");
	}

	@Override
	public void onDestroy() {
		ITaskManager.removeListener(this);
		super.onDestroy();
	}
}
