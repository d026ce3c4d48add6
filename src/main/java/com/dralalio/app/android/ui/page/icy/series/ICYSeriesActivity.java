/*
 * Hosts the series detail page. onCreate reads the user id and series id from the intent, puts an
 * ICYSeriesViewPagerFragment built from them into the layout, and sets queryParams from the same
 * two ids. The static start method writes the extras under the keys that readIntent reads.
 */
package com.dralalio.app.android.ui.page.icy.series;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

/**
 * 图册详情的Activity
 */
public class ICYSeriesActivity extends BaseActivity {

    private String userId;
    private String seriesId;

    private ICYSeriesViewPagerFragment pagerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ids are read before super.onCreate, so they are set during the base class's
        // creation.
        readIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icy_series_list);
        showPager();
        // Java turns a null id into the text "null" here; for example, ids u1 and s9 give
        // collectionStoreUserId=u1&seriesId=s9.
        queryParams = "collectionStoreUserId=" + userId + "&seriesId=" + seriesId;
    }

    private void readIntent() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("extra_user_id");
        seriesId = intent.getStringExtra("extra_series_id");
    }

    /**
     * Scrolls the pager layout back to the top. It does nothing before showPager has run.
     */
    public void scrollToTop() {
        if (pagerFragment != null) {
            pagerFragment.refreshList();
        }
    }

    private void showPager() {
        // The reference is kept so scrollToTop can reach the pager.
        pagerFragment = ICYSeriesViewPagerFragment.newInstance(userId, seriesId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(2131755332, pagerFragment);
        transaction.commit();
    }

    /**
     * The extra keys must match the ones readIntent reads.
     */
    public static void start(Context context, String userId, String seriesId) {
        Intent intent = new Intent(context, ICYSeriesActivity.class);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_series_id", seriesId);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "icySeries";
    }
}
