/*
 * Shows a list of IconListInfo items as a three-column grid in a RecyclerView. The list is handed
 * in through setIconList, and onActivityCreated builds the grid layout manager, spacing decoration
 * and IconListAdapter from it. Views are looked up through findCachedView. Its cache is emptied in
 * onDestroyView, so a recreated view is not served references from the old one.
 */
package com.dralalio.app.android.ui.page.launch.pager;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo;
import com.dralalio.app.android.ui.page.launch.pager.adapter.IconListAdapter;

import java.util.HashMap;
import java.util.List;

public final class IconListFragment extends BaseFragment {

	private HashMap viewCache;
	private List<IconListInfo> iconList;

    /**
     * Must be called before onActivityCreated, which throws NullPointerException if the list is
     * still null.
     */
    public final void setIconList(List<IconListInfo> iconList) {
        this.iconList = iconList;
    }

	@Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
		View rootView = layoutInflater.inflate(R.layout.recommend_icon_list_fragment, container, false);
		return rootView;

	}

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((RecyclerView) findCachedView(R.id.recyclerView)).setLayoutManager(new GridLayoutManager(getContext(), 3));
		((RecyclerView) findCachedView(R.id.recyclerView)).addItemDecoration(new GridSpacingDecoration());
		List<IconListInfo> iconList = this.iconList;
		if (iconList == null) {
			throw new NullPointerException();
		}
		IconListAdapter recyclerAdapter = new IconListAdapter(getContext(), iconList);
		((RecyclerView) findCachedView(R.id.recyclerView)).setAdapter(recyclerAdapter);
	}

	/**
	 * While the fragment has no view, this returns null and caches nothing. Otherwise it looks
	 * each id up once under the root view and keeps the result, including a null one.
	 */
	public View findCachedView(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			View rootView = getView();
			if (rootView == null) {
				view = null;
			} else {
				view = rootView.findViewById(id);
				viewCache.put(id, view);
			}
		}
		return view;
	}

	public void clearViewCache() {
		if (viewCache != null) {
			viewCache.clear();
		}
	}

	@Override
    public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}
}
