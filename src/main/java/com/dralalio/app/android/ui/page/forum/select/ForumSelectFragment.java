/*
 * A pull-to-refresh list fragment of forum posts, backed by one ForumPostLoader. initAdapter
 * creates the loader and hands its dataList to a ForumPostAdapter, so the adapter shows whatever
 * the loader fills in. The first-page, next-page and reload overrides each pass that same loader
 * to createLoadTask and call load, loadMore or refresh on it. initAdapter must therefore have run
 * before any of them, or loader is still null.
 */
package com.dralalio.app.android.ui.page.forum.select;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.ForumPostLoader;
import com.dralalio.app.android.ui.base.fragment.BaseListFragment;
import com.dralalio.app.android.ui.page.forum.ForumPostAdapter;

public class ForumSelectFragment extends BaseListFragment {


    /**
     * This stays null until initLoader runs. After that it is shared by the adapter, through
     * dataList, and by every fetch method.
     */
    private ForumPostLoader loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The divider is reached through the pull-to-refresh wrapper's inner ListView; a null
        // divider removes the lines between rows.
        ListView listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
    }

    @Override
    protected void initAdapter() {
        // The guard keeps a second call from building a new adapter over a new list.
        if (adapter == null) {
            // The loader has to exist first, because the adapter is built around loader.dataList.
            initLoader();
            adapter = new ForumPostAdapter(activity, loader.dataList);
        }
    }

    /**
     * The loader is created only once. Its cache key is the same string returned by getRefreshKey.
     */
    private void initLoader() {
        if (loader == null) {
            loader = new ForumPostLoader(activity, "0", true);
            loader.setPage(2);
            loader.setPreferenceName(getRefreshKey());
        }
    }

    @Override
    protected void fillHeaderLayout(RelativeLayout mTitlebarLayout) {
        View view = layoutInflater.inflate(R.layout.title_has_back_cart_btn, mTitlebarLayout);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        titleText.setText(2131231992);
    }

    @Override
    public boolean shouldLoadOnStart() {
        return true;
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    protected void fetchFirstPage() {
        loader.load(createLoadTask(loader));
    }

    @Override
    protected void fetchNextPage() {
        loader.loadMore(createLoadTask(loader));
    }

    @Override
    public void reloadFirstPage() {
        loader.refresh(createLoadTask(loader));
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        // BOTH lets the list be pulled from both the top and the bottom.
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected String getRefreshKey() {
        return "forum_refined_thread_sp";
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }


}
