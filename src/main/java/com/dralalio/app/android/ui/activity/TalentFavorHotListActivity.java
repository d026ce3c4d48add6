/*
 * Shows a list of popular talents that refreshes only when pulled from the top, with a back-button
 * title bar. Rows come from a paging loader. The loader is created before the base onCreate so
 * that initAdapter can wrap its dataList, and an initial load starts at the end of onCreate. The
 * first-page, next-page and refresh hooks call load, loadMore and refresh on that same loader. The
 * first-page and refresh hooks also record a timestamp in shared preferences, keyed by the adapter
 * class name.
 */
package com.dralalio.app.android.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.TalentFavorAdapter;
import com.dralalio.app.android.loader.ListDataLoader;
import com.dralalio.app.android.utils.NavigationUtil;

public class TalentFavorHotListActivity extends BaseListActivity {

    private ListDataLoader dataLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate because initAdapter reads dataLoader.dataList, which would
        // fail on a null loader if the base class builds the adapter during onCreate.
        dataLoader = new TalentFavorHotLoader(this);

        super.onCreate(savedInstanceState);

        ((ListView) listView.getRefreshableView()).setDivider(null);

        contentLayout.setBackgroundColor(resources.getColor(R.color.gray4));

        NavigationUtil.onTalentFavorHotPage(this);

        dataLoader.load(getInitialLoadParams());
    }

    @Override
    protected final PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected final AbsListView.OnScrollListener getScrollListener() {
        return defaultScrollListener;
    }

    @Override
    protected final void initAdapter() {
        if (adapter == null) {
            adapter = new TalentFavorAdapter(this, dataLoader.dataList);
        }
    }

    @Override
    protected final void addTitleView(RelativeLayout listviewContainer) {
        View titleView = inflater.inflate(R.layout.title_has_backbtn, null);
        // A width of -1 is MATCH_PARENT. Height and bottom margin come from dimension resources.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, (int) resources.getDimension(R.dimen.header_height));
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
        listviewContainer.addView(titleView, params);

        TextView title = (TextView) titleView.findViewById(R.id.title_txt);
        title.setText("时尚红人");
    }

    @Override
    protected final void onItemSelected(int position) {
    }

    @Override
    protected final void loadFirstPage() {
        final SharedPreferences sp = this.getSharedPreferences("GetDataSharedPreferences", MODE_PRIVATE);
        // The time is stored only when no value exists yet (read as 0), so later first-page loads
        // keep the earliest time.
        if (sp.getLong(adapter.getClass().getName(), 0) == 0) {
            sp.edit().putLong(adapter.getClass().getName(), System.currentTimeMillis()).commit();
        }
        dataLoader.load(getLoadParams(dataLoader));
    }

    @Override
    protected final void loadNextPage() {
        // Appends the next page through the same loader and the same parameter builder.
        dataLoader.loadMore(getLoadParams(dataLoader));
    }

    @Override
    public final void refreshData() {
        final SharedPreferences sp = this.getSharedPreferences("GetDataSharedPreferences", MODE_PRIVATE);
        // Unlike loadFirstPage, this always overwrites the stored time with the current time
        // before refreshing.
        sp.edit().putLong(adapter.getClass().getName(), System.currentTimeMillis()).commit();
        dataLoader.refresh(getLoadParams(dataLoader));
    }

    @Override
    protected final String getPageTitle() {
        return "达人时尚红人页面";
    }

}
