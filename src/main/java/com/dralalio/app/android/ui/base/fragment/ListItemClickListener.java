/*
 * Item click listener for BaseListFragment's list. It reports each click through
 * VdsAgent.onItemClick first, then passes the same parent, view, position and id unchanged to the
 * fragment's onItemClick.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ListItemClickListener implements AdapterView.OnItemClickListener {

	final BaseListFragment fragment;

	ListItemClickListener(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		fragment.onItemClick(parent, view, position, id);
	}
}
