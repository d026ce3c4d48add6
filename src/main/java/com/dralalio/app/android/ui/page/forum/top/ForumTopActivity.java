/*
 * Shows a list of top forum posts from a PostListDataSource, whose dataList backs a
 * ForumPostAdapter. initAdapter creates the data source before the adapter. requestData is the
 * only method here that fetches from it, because loadMoreData is empty. onDataLoaded lets the base
 * class handle each result and then clears the firstLoad flag.
 */
package com.dralalio.app.android.ui.page.forum.top;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.PostListDataSource;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.forum.ForumPostAdapter;

public class ForumTopActivity extends BaseListActivity {

    /**
     * This is created once, by initLoader, and is null before initAdapter runs.
     */
    private PostListDataSource dataSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It is read after super.onCreate. The divider is removed on the ListView inside the
        // pull-to-refresh wrapper.
        ListView listView = pullRefreshList.getRefreshableView();
        listView.setDivider(null);
    }

    @Override
    protected void initAdapter() {
        if (adapter == null) {
            // The adapter wraps dataSource.dataList, so the data source has to exist first.
            initLoader();
            adapter = new ForumPostAdapter(this, dataSource.dataList);
        }
    }

    private void initLoader() {
        // The guard means repeated calls keep the same data source, and so the same list.
        if (dataSource == null) {
            dataSource = new PostListDataSource(this);
        }
    }


    @Override
    protected void onTitleLayoutReady(RelativeLayout titleLayout) {

        View titleView = layoutInflater.inflate(R.layout.title_has_back_cart_btn, titleLayout);
        TextView title = (TextView) titleView.findViewById(R.id.title);
        title.setText(2131231993);

    }


    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void requestData() {
        dataSource.load(createCallback(dataSource));
    }

    /**
     * This is left empty, so this class never asks the data source for further pages.
     */
    @Override
    protected void loadMoreData() {
    }

    @Override
    protected void onDataLoaded(DataMessage message, BaseDataLoader loader, ListLoadCallback callback, boolean isLoadMore) {
        // The base class handles the result first. firstLoad is then cleared after the first
        // result, whatever isLoadMore is, and later calls leave it false.
        super.onDataLoaded(message, loader, callback, isLoadMore);
        if (firstLoad) {
            firstLoad = false;
        }
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, ForumTopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "forumTopThread";
    }
}
