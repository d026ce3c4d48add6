/*
 * Shows the shopkeeper talents as a pull-to-refresh list without dividers, backed by a
 * TalentShopkeeperLoader. The adapter reads the loader's dataList. loadData, loadMore and
 * refreshData each pass the loader a callback from createLoadCallback. onCreate starts an initial
 * load once the base setup is done. A timestamp is kept in SharedPreferences under the adapter's
 * class name: it is set on the first load and replaced on each refresh.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.TalentShopkeeperAdapter;
import com.dralalio.app.android.loader.ListDataLoader;
import com.dralalio.app.android.utils.NavigationUtil;

public class TalentShopkeeperListActivity extends BaseListActivity {

    private ListDataLoader listController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The loader is created before super.onCreate so that createAdapter can reach its
        // dataList.
        listController = new TalentShopkeeperLoader(this);
        super.onCreate(savedInstanceState);
        ((ListView) listView.getRefreshableView()).setDivider(null);
        contentLayout.setBackgroundColor(resources.getColor(R.color.gray4));
        NavigationUtil.onTalentShopkeeperOpen(this);
        // The first load uses the initial-load callback, not createLoadCallback.
        listController.load(this.getInitialLoadCallback());

    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return defaultScrollListener;
    }

    @Override
    protected void createAdapter(){
        if (adapter == null)
            adapter = new TalentShopkeeperAdapter(this,listController.dataList);
    }

    @Override
    protected void initTitleBar(RelativeLayout contain_header) {
        View titlebar = inflater.inflate(R.layout.title_has_backbtn, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int) resources.getDimension(R.dimen.header_height));
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
        contain_header.addView(titlebar, params);
        TextView text = ((TextView) titlebar.findViewById(R.id.title_txt));
        text.setText("时尚店主");
    }

    @Override
    protected void loadData() {
        SharedPreferences sp = getSharedPreferences("GetDataSharedPreferences", Activity.MODE_PRIVATE);
        // The adapter must already exist, since its class name is the key. A stored value of 0, or
        // no value at all, means this is the first load, so the current time is saved.
        if (sp.getLong(adapter.getClass().getName(), 0) == 0) {
            sp.edit().putLong(adapter.getClass().getName(), System.currentTimeMillis()).commit();
        }
        listController.load(createLoadCallback(listController));

    }

    @Override
    protected void loadMore(){
        // Load-more appends through the loader, which owns the list the adapter displays.
        listController.loadMore(createLoadCallback(listController));

    }

    @Override
    public void refreshData(){
        SharedPreferences sp = getSharedPreferences("GetDataSharedPreferences", Activity.MODE_PRIVATE);
        // Every refresh stamps the current time, replacing any earlier value.
        sp.edit().putLong(adapter.getClass().getName(), System.currentTimeMillis()).commit();
        listController.refresh(createLoadCallback(listController));
    }

    @Override
    protected void onLoadResult(int loadResult) {

    }

    @Override
    protected String getPageName() {
        // Fixed page name for the shopkeeper page.
        return "达人时尚店主页面";
    }
}
