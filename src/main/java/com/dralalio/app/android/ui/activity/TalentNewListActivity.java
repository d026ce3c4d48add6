/*
 * Shows a list of newly promoted talents that refreshes only when pulled from the top, with a
 * back-button title bar. Rows come from a paging loader whose dataList backs the adapter. onCreate
 * creates the loader before calling super, removes dividers, sets a gray background and triggers
 * the first load. The first-page, next-page and refresh hooks delegate to load, loadMore and
 * refresh, keeping a per-adapter timestamp in shared preferences.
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
import com.dralalio.app.android.adapter.TalentNewAdapter;
import com.dralalio.app.android.loader.ListDataLoader;
import com.dralalio.app.android.utils.NavigationUtil;

public class TalentNewListActivity extends BaseListActivity {

    private ListDataLoader dataLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must exist before super.onCreate, because initAdapter builds the adapter from
        // dataLoader.dataList.
        dataLoader = new TalentNewLoader(this);

        super.onCreate(savedInstanceState);

        ((ListView) listView.getRefreshableView()).setDivider(null);

        contentLayout.setBackgroundColor(resources.getColor(R.color.gray4));

        NavigationUtil.onTalentNewPage(this);

        dataLoader.load(getInitialLoadParams());
    }

    @Override
    protected final PullToRefreshBase.Mode getPullMode() {
        // Only the top edge triggers refresh; more rows come from loadNextPage.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected final AbsListView.OnScrollListener getScrollListener() {
        return defaultScrollListener;
    }

    @Override
    protected final void initAdapter() {
        if (adapter == null) {
            adapter = new TalentNewAdapter(this, dataLoader.dataList);
        }
    }

    @Override
    protected final void addTitleView(RelativeLayout listviewContainer) {
        View titleView = inflater.inflate(R.layout.title_has_backbtn, null);
        // The title fills the width (-1 is MATCH_PARENT), with its height and bottom margin taken
        // from dimension resources.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, (int) resources.getDimension(R.dimen.header_height));
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
        listviewContainer.addView(titleView, params);

        TextView title = (TextView) titleView.findViewById(R.id.title_txt);
        title.setText("新晋达人");
    }

    @Override
    protected final void onItemSelected(int position) {
    }

    @Override
    protected final void loadFirstPage() {
        final SharedPreferences sp = this.getSharedPreferences("GetDataSharedPreferences", MODE_PRIVATE);
        // A stored value of 0 means no time was recorded, so only the first load writes one.
        if (sp.getLong(adapter.getClass().getName(), 0) == 0) {
            sp.edit().putLong(adapter.getClass().getName(), System.currentTimeMillis()).commit();
        }
        dataLoader.load(getLoadParams(dataLoader));
    }

    @Override
    protected final void loadNextPage() {
        dataLoader.loadMore(getLoadParams(dataLoader));
    }

    @Override
    public final void refreshData() {
        final SharedPreferences sp = this.getSharedPreferences("GetDataSharedPreferences", MODE_PRIVATE);
        // Every refresh replaces the stored time with the current one.
        sp.edit().putLong(adapter.getClass().getName(), System.currentTimeMillis()).commit();
        dataLoader.refresh(getLoadParams(dataLoader));
    }

    @Override
    protected final String getPageTitle() {
        return "达人新晋页面";
    }

}
