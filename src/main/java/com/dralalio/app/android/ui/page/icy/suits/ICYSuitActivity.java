/*
 * Hosts the collection page for one user, read from the "extra_user_id" extra. It builds a tab per
 * tag with one list fragment per tab, and shows a scroll-to-top button once the list is far enough
 * down. onCreate finds the views first, then calls loadSuits. SuitListCallback takes the result
 * and fills the shared fields: owner info, title, suitModels and tabTitles. It then installs a
 * SuitPagerAdapter, whose fragments register in pageFragments and report their scroll position
 * back through onPosition.
 */
package com.dralalio.app.android.ui.page.icy.suits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.controller.api.CollectionStoreApi;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.icy.widget.ICYCommonAvatarLay;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 单个合集页
 */
public class ICYSuitActivity extends BaseActivity implements ViewPager.OnPageChangeListener,PositionCallback {

    ICYCommonAvatarLay avatarLayout;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Filled by SuitListCallback with "全部" first and then each returned tag. Each index is also a
     * pager position.
     */
    ArrayList<String> tabTitles = new ArrayList<String>();
    /**
     * Maps each pager position to its fragment, as put there by SuitPagerAdapter.getItem. A
     * position has no entry until its page has been created.
     */
    SparseArray<ICYSuitSubFragment> pageFragments = new SparseArray<ICYSuitSubFragment>();
    String userId;
    View emptyView;
    /**
     * First-page collections from loadSuits. The "全部" tab reuses them instead of requesting page 1
     * again.
     */
    ArrayList<CYZSGSuitModel> suitModels = new ArrayList<CYZSGSuitModel>();
    AppBarLayout appBarLayout;
    //顶部栏
    TextView titleView;
    //返回顶部
    private View scrollTopView;
    //出错
    View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icy_suit_activity);
        // The intent must be read before loadSuits, which sends userId in the request.
        readIntent();
        initViews();
        loadSuits();
        // queryParams is inherited, and is set here only after the request has been started.
        queryParams = "collectionStoreUserId=" + userId;
    }

    public void initViews() {
        errorView = findViewById(R.id.titleError);
        scrollTopView = findViewById(R.id.saveScroll_bar);
        avatarLayout = (ICYCommonAvatarLay)findViewById(R.id.common_collection_avatar);
        emptyView = findViewById(R.id.suit_tabLay);
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabs);
        appBarLayout = (AppBarLayout)findViewById(R.id.appBarLayout);
        titleView = (TextView) findViewById(R.id.titleView);
        scrollTopView.setOnClickListener(new ScrollTopClickListener(this));
        errorView.setOnClickListener(new RetryClickListener(this));
    }

    public void readIntent() {
        userId = getIntent().getStringExtra("extra_user_id");
    }

    /**
     * The extra key must match the one read in readIntent.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ICYSuitActivity.class);
        intent.putExtra("extra_user_id", userId);
        context.startActivity(intent);
    }

    @Override
    public void onPosition(int position) {
        // The button shows only past index 11. For example, a first visible position of 12 shows
        // it, while 11 hides it.
        if(position > 11){
            scrollTopView.setVisibility(View.VISIBLE);
        }else{
            scrollTopView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Re-checks the button for the newly selected tab, using that tab's last first-visible
        // position. Tabs not created yet leave the button as it is.
        ICYSuitSubFragment fragment = pageFragments.get(position);
        if(fragment != null) {
            onPosition(fragment.onDone());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    final void loadSuits() {
        showLoadingDelayed(true);
        // Asks for page 1 with a page size of 20. SuitListCallback handles the success and error
        // results.
        CollectionStoreApi.getSuitList(userId, "", 1, 20).subscribe(new SuitListCallback(this));
    }

    public ArrayList<CYZSGSuitModel> getSuitModels() {
        // Returns the live list itself, not a copy.
        return suitModels;
    }

    @Override
    protected String getPageUrlPath() {
        return "icySuitList";
    }


}
