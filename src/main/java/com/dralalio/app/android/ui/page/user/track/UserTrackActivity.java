/*
 * Hosts the user footprint screen: onCreate reads the target user id and starting tab from the
 * intent, then wires a two-page ViewPager to a sliding tab strip and jumps to the requested tab.
 * The user id is package-visible so TrackPagerAdapter can read it when building pages.
 */
package com.dralalio.app.android.ui.page.user.track;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

/**
 * 用户足迹
 */
public class UserTrackActivity extends BaseActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private int tabIndex;
    /**
     * Null when the caller passed a null or empty id, since start omits the extra then; the
     * fragments turn null into "".
     */
    String viewUserId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_track);
        // readIntent must run before initViews, because setupPager uses tabIndex and the adapter
        // reads viewUserId.
        readIntent();
        initViews();
    }

    private void readIntent() {
        Intent intent = getIntent();
        viewUserId = intent.getStringExtra("viewUserId");
        // A missing "tab" extra defaults to 0, the first page.
        tabIndex = intent.getIntExtra("tab",0);
    }

    private void initViews() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        initTitle();
        setupPager();
    }


    private void initTitle() {
        TextView title = (TextView) findViewById(R.id.tv_title_name);
        title.setText("我的足迹");
    }

    private void setupPager() {
        viewPager.setAdapter(new TrackPagerAdapter(this,getSupportFragmentManager()));
        // Title order must match adapter positions: the first title is for TrackSuitFragment, the
        // second for TrackGoodsFragment.
        tabLayout.setViewPager(viewPager, new String[]{"搭配", "单品"});
        viewPager.setCurrentItem(tabIndex);
    }

    public static void start(String viewUserId,int tabIndex,Context context) {
        Intent intent = new Intent(context, UserTrackActivity.class);
        if (!TextUtils.isEmpty(viewUserId)) {
            intent.putExtra("viewUserId",viewUserId);
        }
        intent.putExtra("tab",tabIndex);
        context.startActivity(intent);
    }
}
