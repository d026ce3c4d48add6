/*
 * Shows a single-page pull-to-refresh list of popular forum entries, with a top-ten header and a
 * tip footer. initAdapter builds a ForumPopularDataSource lazily and passes its dataList to a
 * PopularAdapter, so the adapter displays the list that the data source fills. The first page
 * loads through load and a pull-down goes through refresh. There is no next page and no item-click
 * behaviour. After each load, onDataLoaded takes the tip text and link from app settings or from
 * the data source and shows or hides the footer. The footer's click handler reads tipLink from
 * this fragment.
 */
package com.dralalio.app.android.ui.page.forum.queen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.PopularAdapter;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ForumPopularDataSource;
import com.dralalio.app.android.ui.base.fragment.BaseListFragment;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

public class ForumPopularOneFragment extends BaseListFragment {

    private ForumPopularDataSource queenData;

    private boolean footerAdded;
    private TextView tipView;
    private String tipText;
    String tipLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removes the dividers between list rows.
        ListView scrollView = refreshListView.getRefreshableView();
        scrollView.setDivider(null);
    }


    @Override
    protected void initAdapter() {
        // Once an adapter exists it is not rebuilt here. The data source is created first because
        // the adapter is bound to its dataList.
        if (adapter == null) {
            initDataSource();
            adapter = new PopularAdapter(activity, queenData.dataList);
        }
    }

    private void initDataSource() {
        if (queenData == null) {
            queenData = new ForumPopularDataSource(activity);
            // The preference name is the same key that getRefreshKey returns.
            queenData.setPreferenceName(getRefreshKey());
        }
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return null;
    }

    @Override
    protected void onListViewInit(ListView listView) {
        // the tip footer is added only once
        if (!footerAdded) {
            View footerView = layoutInflater.inflate(R.layout.queen_rule_view, null);
            // tipView is assigned only here, and onDataLoaded dereferences it, so this setup has
            // to run before any load result arrives.
            tipView = (TextView) footerView.findViewById(R.id.txt_tip);
            listView.addFooterView(footerView);
            footerAdded = true;
        }
    }

    @Override
    protected void fillHeaderLayout(RelativeLayout headerLayout) {
        View headerView = layoutInflater.inflate(R.layout.list_header_textview, headerLayout);
        TextView textView = (TextView) headerView.findViewById(R.id.header_textview);
        textView.setText(R.string.title_top_ten);
    }


    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void fetchFirstPage() {
        // queenData is created in initAdapter, which must have run before this call.
        queenData.load(createLoadTask(queenData));
    }

    /**
     * Empty: the list has a single page, which matches the PULL_FROM_START-only pull mode.
     */
    @Override
    protected void fetchNextPage() {

    }

    @Override
    public void reloadFirstPage() {
        queenData.refresh(createLoadTask(queenData));
    }

    @Override
    protected void onDataLoaded(DataMessage data, BaseDataLoader dataSource, boolean userGesture, ListLoadCallback callback) {
        super.onDataLoaded(data, dataSource, userGesture, callback);
        // A normal response takes the tip and link from the app settings keys. Any other response
        // uses the tip and link held by the data source.
        if (data.isNormal()) {
            tipText = AppSettings.getInstance().getString("forum_popular_tips");
            tipLink = AppSettings.getInstance().getString("forum_popular_tips_link");
        } else {
            tipText = queenData.tip;
            tipLink = queenData.tipLink;
        }
        if (!TextUtils.isEmpty(tipText)) {
            tipView.setVisibility(View.VISIBLE);
            // The tip is inserted into the queen_rule string resource. A tap goes to
            // TipLinkClickListener, which does nothing while tipLink is empty.
            tipView.setText(resources.getString(R.string.queen_rule, tipText));
            tipView.setOnClickListener(new TipLinkClickListener(this));
        } else {
            // A null or empty tip hides the footer text.
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getRefreshKey() {
        // This key is also the data source's preference name, set in initDataSource.
        return "forum_refined_thread_sp";
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public boolean shouldLoadOnStart() {
        return false;
    }
}
