/*
 * Shows the list of subscribable styles in a pull-to-refresh list, with a title bar and a tap-only
 * search header. SubscribeAdapter runs the first load, refresh, load-more and reload requests and
 * holds styleList, which is also passed to the HotStyleListAdapter that draws the rows. Two
 * broadcast receivers are registered in onCreate and unregistered in onDestroy. A subscription
 * change reaches the list through updateSubscribeState, while the refresh and login-change actions
 * go to RefreshReceiver.
 */
package com.dralalio.app.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.HotStyleListAdapter;
import com.dralalio.app.android.bean.HotStyle;
import com.dralalio.app.android.controller.DataCallback;
import com.dralalio.app.android.controller.SubscribeAdapter;
import com.dralalio.app.android.controller.SubscribeRequestHandler;

/**
 * 订阅页面
 */
public class SubscribeListFragment extends PullToRefreshFragment {
    /**
     * This is created in onCreate only when absent; createAdapter and every data method
     * dereference it, so they rely on onCreate having run first.
     */
    SubscribeAdapter subscribeAdapter;
    /**
     * Guards addSearchHeader, so the header view is added at most once per fragment instance.
     */
    private boolean maskAdded = false;
    // 订阅状态改变广播接收器
    private BroadcastReceiver subscribeReceiver = new SubscribeReceiver(this);

    // 刷新广播接收器
    private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

    // 更新对应分类的订阅状态并刷新列表
    static void updateSubscribeState(SubscribeListFragment fragment, int categoryId, boolean isSubscribe) {
        // Nothing happens when the adapter or its list is null. Otherwise only the first row whose
        // categoryId matches is changed, one notifyListChanged is issued and the scan stops, so a
        // later row with the same id keeps its old flag.
        if (fragment.subscribeAdapter != null && fragment.subscribeAdapter.styleList != null) {
            int size = fragment.subscribeAdapter.styleList.size();
            for (int i = 0; i < size; i++) {
                HotStyle style = fragment.subscribeAdapter.styleList.get(i);
                if (style.categoryId == categoryId) {
                    style.isSubscribe = isSubscribe;
                    fragment.notifyListChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (subscribeAdapter == null) {
            subscribeAdapter = new SubscribeAdapter();
        }

        // The subscribe receiver listens for one action, while the refresh receiver shares one
        // filter for the UI-refresh and login-user-changed actions.
        context.registerReceiver(subscribeReceiver, new IntentFilter("cyzs_subscribe_category"));
        IntentFilter refreshIntentFilter = new IntentFilter();
        refreshIntentFilter.addAction("cyzs_subscribe_refresh_ui");
        refreshIntentFilter.addAction("cyzs_login_user_changed");
        context.registerReceiver(refreshReceiver, refreshIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These calls undo both registrations from onCreate; keep them paired, because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        context.unregisterReceiver(subscribeReceiver);
        context.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ListView listView = (ListView) refreshView.getRefreshableView();
        listView.setDivider(null);

        rootLayout.setBackgroundColor(resources.getColor(R.color.white));
        // The loading view is shown before the first request, and that first load uses the base
        // class's load callback rather than RequestCallbackImpl.
        showLoadingView();
        subscribeAdapter.refresh(createLoadCallback());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected final PullToRefreshBase.Mode getPullMode() {
        // Only a pull down from the top of the list triggers a refresh.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected final void createAdapter() {
        if (adapter == null) {
            // The adapter is given subscribeAdapter.styleList, whose items updateSubscribeState
            // edits before it calls notifyListChanged.
            adapter = new HotStyleListAdapter(context, subscribeAdapter.styleList);
        }
    }

    @Override
    protected final void addTitleBar(RelativeLayout parent) {
        View titleBarView = inflater.inflate(R.layout.title_subscribe_list, null);
        RelativeLayout.LayoutParams titleBarLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen
                .header_height));
        titleBarLp.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen
                .title_bg_margin_bottom));
        parent.addView(titleBarView, titleBarLp);
    }

    @Override
    protected final void onPageIndexChanged(int position) {
    }

    @Override
    protected final void addSearchHeader(ListView listView) {
        if (!maskAdded) {
            maskAdded = true;
            View headerView = inflater.inflate(R.layout.search_bar_dp_lay, null);
            if (headerView != null) {
                View mask = headerView.findViewById(R.id.edit_mask);
                // The visible mask covers the search bar and takes its taps, so the header acts as
                // a button handled by MaskClickListener.
                mask.setVisibility(View.VISIBLE);
                mask.setOnClickListener(new MaskClickListener(this));
            }

            listView.addHeaderView(headerView);
        }
    }

    @Override
    protected final void refreshData() {
        // Refresh, load-more and reload each get a new RequestCallbackImpl bound to this fragment
        // and subscribeAdapter.
        subscribeAdapter.refresh(createRequestCallback(subscribeAdapter));
    }

    @Override
    protected final void loadMoreData() {
        subscribeAdapter.loadMore(createRequestCallback(subscribeAdapter));
    }

    @Override
    public final void reloadData() {
        subscribeAdapter.reload(createRequestCallback(subscribeAdapter));
    }

    @Override
    protected final void hideLoadingView(boolean init) {
        // The init flag is ignored, so every call hides the loading view.
        loadingView.setVisibility(View.GONE);
    }

    private DataCallback createRequestCallback(final
                                               SubscribeRequestHandler requestHandler) {
        return new RequestCallbackImpl(this, requestHandler);
    }
}
