/*
 * Hosts one market screen: it reads the market id from the launching intent and puts a
 * NightMarketViewPagerFragment into the layout's container. The list fragments reach that view
 * pager's loader through getMarketData, so all of them share one data source. start is the entry
 * point and puts the id under the same extra key that readIntent reads.
 */
package com.dralalio.app.android.ui.page.night;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class NightMarketListActivity extends BaseActivity {

    private String marketId;
    private NightMarketViewPagerFragment viewPagerFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, so it is already set when the base activity starts
        // up.
        readIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nightmarket);
        addFragment();
        // The base activity's query parameters carry the market id, next to the "nightmarket" page
        // path.
        queryParams = "nightMarketId="+marketId;
    }

    private void addFragment() {
        viewPagerFragment = NightMarketViewPagerFragment.newInstance(marketId);
        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
        fr.replace(R.id.nightmarket_list_fragment, viewPagerFragment);
        fr.commit();
    }

    private void readIntent() {
        Intent intent = getIntent();
        marketId = intent.getStringExtra("extra_nightMarketId");
        // An empty id only shows a toast; the screen is still built with that empty id.
        if (TextUtils.isEmpty(marketId)) {
            ImageLoadUtils.showToast("页面参数错误");
        }
    }

    public static void start(Context context, String marketId) {
        // Does nothing for a null or empty id, so the screen is never opened without one.
        if (TextUtils.isEmpty(marketId)) {
            return;
        }
        Intent intent = new Intent(context, NightMarketListActivity.class);
        intent.putExtra("extra_nightMarketId", marketId);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "nightmarket";
    }

    public void reloadData() {
        if (viewPagerFragment != null) {
            viewPagerFragment.loadData();
        }
    }

    public NightMarketListLoader getMarketData() {
        // Null before addFragment has run. After that, the view pager creates its loader on
        // demand.
        return viewPagerFragment != null ? viewPagerFragment.getData() : null;
    }
}
