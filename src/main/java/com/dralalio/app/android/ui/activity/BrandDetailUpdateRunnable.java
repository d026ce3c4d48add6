/*
 * Applies a brand group reply on the UI thread. The data object is parsed into the activity's
 * brandGroupon. On success the shared goodsList is refilled, the goods adapter is attached or
 * notified, the views are refreshed and state 1 is shown. An absent or empty data object shows
 * state 3, and every path ends the pull-to-refresh.
 */
package com.dralalio.app.android.ui.activity;

import android.widget.ListView;

import com.dralalio.app.android.bean.BrandGroupon;

import org.json.JSONObject;

class BrandDetailUpdateRunnable implements Runnable {

    final BrandDetailCallback parent;
    final JSONObject json;

    BrandDetailUpdateRunnable(BrandDetailCallback branddetailcallback, JSONObject jsonobject) {
        parent = branddetailcallback;
        json = jsonobject;
    }

    @Override
    public void run() {
        JSONObject jsonobject = json.optJSONObject("data");
        if (jsonobject != null && jsonobject.length() != 0)
        {
            parent.activity.brandGroupon = BrandGroupon.parseObjectFromJSON(jsonobject);
            // A null parse result leaves the list, the views and the state as they were; only the
            // refresh indicator is stopped below.
            if (parent.activity.brandGroupon != null)
            {
                // Clearing before addAll keeps a reload from adding the same goods a second time.
                parent.activity.goodsList.clear();
                parent.activity.goodsList.addAll(parent.activity.brandGroupon.goodsList);
                parent.activity.initAdapter();
                if (parent.activity.goodsAdapter != null)
                {
                    // The first successful load binds the adapter to the list view; later loads
                    // find an adapter already set and only call notifyDataSetChanged.
                    if (parent.activity.pullToRefreshList.getRefreshableView().getAdapter() == null)
                    {
                        parent.activity.pullToRefreshList.getRefreshableView().setAdapter(parent.activity.goodsAdapter);
                    } else
                    {
                        parent.activity.goodsAdapter.notifyDataSetChanged();
                    }
                }
                parent.activity.refreshViews();
                parent.activity.showState(1);
            }
        } else
        {
            parent.activity.showState(3);
        }
        parent.activity.pullToRefreshList.onRefreshComplete();
    }
}
