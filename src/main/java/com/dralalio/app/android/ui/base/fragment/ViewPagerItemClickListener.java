/*
 * Item click listener for BaseListWithViewPagerFragment's list. It reports each click through
 * VdsAgent.onItemClick first, then forwards the same adapter view, view, position and id to the
 * fragment's onItemClick.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ViewPagerItemClickListener implements AdapterView.OnItemClickListener {

	final BaseListWithViewPagerFragment fragment;

	ViewPagerItemClickListener(BaseListWithViewPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		VdsAgent.onItemClick(this, adapterView, view, position, id);
		fragment.onItemClick(adapterView,view,position,id);
	}
}
