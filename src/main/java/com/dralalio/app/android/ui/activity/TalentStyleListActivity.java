/*
 * Shows the talents for one style as a pull-to-refresh list, backed by a TalentStyleLoader whose
 * dataList feeds the adapter. The style name comes from the "extra_style_name" intent extra and is
 * read while the title bar is built. If that name is missing or empty, the activity finishes.
 * Load, load-more and refresh go through the loader, while SharedPreferences keeps a first-load
 * time and a last-refresh time keyed by the adapter's class name.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.TalentStyleAdapter;
import com.dralalio.app.android.loader.ListDataLoader;
import com.dralalio.app.android.utils.NavigationUtil;

public class TalentStyleListActivity extends BaseListActivity {

    private ListDataLoader listController;

    /**
     * Set only in initTitleBar, so getPageName depends on the title bar having been built first.
     */
    String styleName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The loader comes before super.onCreate because createAdapter reads its dataList.
        listController = new TalentStyleLoader(this);
        super.onCreate(savedInstanceState);
        ((ListView) listView.getRefreshableView()).setDivider(null);
        contentLayout.setBackgroundColor(resources.getColor(R.color.gray4));
        NavigationUtil.onTalentStyleOpen(this);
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
            adapter = new TalentStyleAdapter(this,listController.dataList);
    }

    @Override
    protected void initTitleBar(RelativeLayout contain_header) {
        View titlebar = inflater.inflate(R.layout.title_has_backbtn, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int) resources.getDimension(R.dimen.header_height));
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
        contain_header.addView(titlebar, params);
        TextView text = ((TextView) titlebar.findViewById(R.id.title_txt));

        // For example, the extra "X" gives the title "X风搭配达人". A null or empty extra takes the
        // finish branch instead.
        styleName = getIntent().getStringExtra("extra_style_name");
        boolean isStyleIdValid = !TextUtils.isEmpty(styleName);
        if (isStyleIdValid) {
            text.setText(styleName + "风搭配达人");
        } else {
            new StringBuilder("风格搭配达人 styleName = ").append(styleName);
            // Closes the page when no style name was passed.
            finish();
        }
    }

    @Override
    protected void loadData() {
        SharedPreferences sp = getSharedPreferences("GetDataSharedPreferences", Activity.MODE_PRIVATE);
        // The adapter must be created before this, since its class name is the key. The time is
        // stored only if nothing is stored yet.
        if (sp.getLong(adapter.getClass().getName(), 0) == 0) {
            sp.edit().putLong(adapter.getClass().getName(), System.currentTimeMillis()).commit();
        }
        listController.load(createLoadCallback(listController));

    }

    @Override
    protected void loadMore(){
        // Further pages are fetched through the loader into the shared dataList.
        listController.loadMore(createLoadCallback(listController));

    }

    @Override
    public void refreshData(){
        SharedPreferences sp = getSharedPreferences("GetDataSharedPreferences", Activity.MODE_PRIVATE);
        // Refreshing always replaces the stored time with the current one.
        sp.edit().putLong(adapter.getClass().getName(), System.currentTimeMillis()).commit();
        listController.refresh(createLoadCallback(listController));
    }

    @Override
    protected void onLoadResult(int loadResult) {

    }

    @Override
    protected String getPageName() {
        // If styleName is null, Java string concatenation puts the text "null" into the name.
        return "达人" + styleName + "风达人页面";
    }
}
