/*
 * Shows boys' suits in a pull-to-refresh waterfall list built on BaseWaterfallActivity. The
 * SuitListModel is created lazily by ensureSuitData, and its list is shared with the
 * SuitWaterfallAdapter, so edits made by updateSuitCollection appear after notifyDataSetChanged. A
 * receiver for the "cyzs_collect_suit" broadcast is registered in onCreate and unregistered in
 * onDestroy. Refresh reloads from the start, while loadMore appends only until the base class
 * reports no more data.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.SuitWaterfallAdapter;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.model.SuitListModel;

/**
 * 潮男搭配瀑布流列表
 */
public class BoysSuitListActivity extends BaseWaterfallActivity{
    /**
     * True from onResume until the next onPause or onStop.
     */
    boolean resumed;
    private BroadcastReceiver collectReceiver = new SuitCollectReceiver(this);

    /**
     * Scans the list for the first suit whose suitId matches, updates its collected flag and
     * count, and redraws; with no match nothing changes. Items are cast to CYZSSuit, so the list
     * must hold only suits.
     */
    public final void updateSuitCollection(String suitId, boolean collected, int count) {
        ensureSuitData();
        int size = listModel.list.size();
        for (int i = 0; i < size; ++i) {
            CYZSSuit suit = (CYZSSuit) listModel.list.get(i);
            if (suit.suitId.equals(suitId)) {
                suit.isCollected = collected;
                suit.collectCount = count;
                listAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        registerReceiver(this.collectReceiver, new IntentFilter("cyzs_collect_suit"));
    }

    @Override
    public void onPause()
    {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        resumed = false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        unregisterReceiver(this.collectReceiver);
    }

    /**
     * Only the first call creates the model and starts its load with getLoadParams(); later calls
     * reuse it, which keeps listModel non-null for createAdapter and updateSuitCollection.
     */
    private void ensureSuitData() {
        if (this.listModel == null) {
            this.listModel = new SuitListModel();
            this.listModel.load(getLoadParams());
        }
    }

    @Override
    protected final void createAdapter() {
        ensureSuitData();
        if (this.listAdapter == null)
            this.listAdapter = new SuitWaterfallAdapter(this, this.listModel.list, "FROM_BOY", 0);
    }

    @Override
    protected final void onRefresh() {
        // Clears the no-more-data flag so loadMore can load again after a refresh, and shows state
        // 2 while loading.
        setNoMoreData(false);
        showState(2);
        listModel.load(this.createCallback(false));
    }

    @Override
    protected final PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected final void loadMore() {
        if (!isNoMoreData()) {
            listModel.load(this.createCallback(true), true);
        }
    }

    @Override
    protected final String getPageTitle() {
        return "潮男搭配瀑布流";
    }

    public static void launch(Context context){

        Intent it = new Intent();
        it.setClass(context, BoysSuitListActivity.class);
        context.startActivity(it);
    }

    @Override
    protected final void setupTitleBar()
    {
        View localView = this.inflater.inflate(R.layout.title_has_backbtn, null);
        // -1 is MATCH_PARENT width; the height comes from header_height and the bottom margin from
        // man_suit_top_mar.
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1, (int)this.res.getDimension(R.dimen.header_height));
        localLayoutParams.setMargins(0, 0, 0, (int)this.res.getDimension(R.dimen.man_suit_top_mar));
        if (localView != null)
        {
            this.rootLayout.addView(localView, localLayoutParams);
            ((TextView)localView.findViewById(R.id.title_txt)).setText(getResources().getString(R.string.man_brands));
        }
    }
}
