/*
 * Screen with one tab per kind of collected content for the user id passed through start. onCreate
 * reads the extras, sets the layout and finds the tab strip and pager, then starts a load through
 * CollectCollocationListPresenter with MyCollectDataCallback. setupViewPager and setupTabs wire
 * the pager adapter and tab strip. The pager adapter asks getTabTitle and createFragment for each
 * position. tabTypes maps a tab position to a content type from 0 to 6; while it is null, the
 * position itself is the type.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.user.collect.article.CollectArticleFragment;
import com.dralalio.app.android.ui.page.user.collect.collocation.CollectCollocationListPresenter;
import com.dralalio.app.android.ui.page.user.collect.goods.CollectGoodsFragment;
import com.dralalio.app.android.ui.page.user.collect.suit.CollectSuitFragment;
import com.dralalio.app.android.ui.page.user.collect.thread.CollectThreadFragment;
import com.dralalio.app.android.ui.page.user.collect.topic.CollectTopicFragment;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MyCollectActivity extends BaseActivity {
    String tag;

    /**
     * Id of the user whose collections are shown; handed to every tab fragment that takes one.
     */
    private String userId;

    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    CollectCollocationListPresenter collectPresenter;
    /**
     * Tab position to content type; e.g. [2, 5] gives two tabs, works then articles.
     */
    public ArrayList<Integer> tabTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent both extras stay null, and the fragments receive a null user id.
        if (null != getIntent()) {
            tag = getIntent().getStringExtra("extra_tag");
            userId = getIntent().getStringExtra("extra_user_id");
        }
        setContentView(R.layout.activity_my_page_collect);
        initViews();
        // initViews runs first so tabLayout and viewPager are set before the load, whose callback
        // is given this activity.
        initData();
    }

    private void initViews() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager)findViewById(R.id.view_pager);
        TextView titleView = (TextView) findViewById(R.id.view_nav_bar_title);
        titleView.setText(R.string.fragment_my_collect_title);
    }

    private void initData() {
        collectPresenter = new CollectCollocationListPresenter();
        collectPresenter.load(new MyCollectDataCallback(this,collectPresenter));
    }

    final void setupTabs() {
        tabLayout.setViewPager(viewPager);
        // Tab selection events go to MyCollectTabListener, which is given this activity.
        tabLayout.setOnTabSelectListener(new MyCollectTabListener(this));
    }

    final void setupViewPager() {
        MyCollectPagerAdapter pagerAdapter = new MyCollectPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    String getTabTitle(int position) {
        // Example: with tabTypes [2, 5], position 1 maps to type 5 and gets the articles title; a
        // type outside 0 to 6 gives an empty string.
        int type = (null == tabTypes) ? position : tabTypes.get(position);
        String title = "";
        switch (type) {
            case 0:
                title = getString(R.string.my_collect_tab_title_suits);
                break;
            case 1:
                title = getString(R.string.my_collect_tab_title_goods);
                break;
            case 2:
                title = getString(R.string.my_collect_tab_title_works);
                break;
            case 3:
                title = getString(R.string.my_collect_tab_title_topics);
                break;
            case 4:
                title = getString(R.string.my_collect_tab_title_threads);
                break;
            case 5:
                title = getString(R.string.my_collect_tab_title_articles);
                break;
            case 6:
                title = getString(R.string.my_collect_tab_title_hotest_topics);
                break;
        }
        return title;
    }

    Fragment createFragment(int position) {
        Fragment fragment = null;
        // Uses the same position-to-type mapping as getTabTitle, so each tab's title and fragment
        // come from the same type; a type outside 0 to 6 returns null.
        int type = (null == tabTypes) ? position : tabTypes.get(position);
        switch (type) {
            case 0:
                fragment = CollectSuitFragment.newInstance(userId);
                break;
            case 1:
                fragment = CollectGoodsFragment.newInstance(userId);
                break;
            case 2:
                fragment = MyPageCollectWorkFragment.newInstance(userId);
                break;
            case 3:
                fragment = MyPageCollectThemeFragment.newInstance(userId);
                break;
            case 4:
                fragment = CollectThreadFragment.newInstance(userId);
                break;
            case 5:
                // Types 5 and 6 are built through their classes' FACTORY objects, and type 6 is
                // the only one made without the user id.
                fragment = CollectArticleFragment.FACTORY.newInstance(userId);
                break;
            case 6:
                fragment = CollectTopicFragment.FACTORY.newFragment();
                break;
        }
        return fragment;
    }


    /**
     * Sends an event only for types 0 to 3. Every other type records nothing.
     */
    void trackTabClick(Integer type) {
        // type is an Integer, so a null value throws on unboxing in the switch.
        switch(type){
            case 0:
                EventStats.trackEvent("favorite", "suitTab", "clickNavi");
                break;
            case 1:
                EventStats.trackEvent("favorite", "goodsTab", "clickNavi");
                break;
            case 2:
                EventStats.trackEvent("favorite", "postTab", "clickNavi");
                break;
            case 3:
                EventStats.trackEvent("favorite", "mediaTab", "clickNavi");
                break;
        }
    }

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void start(Context context, String tag, String userId) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        intent.putExtra("extra_tag", tag);
        intent.putExtra("extra_user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "profilecollect";
    }
}
