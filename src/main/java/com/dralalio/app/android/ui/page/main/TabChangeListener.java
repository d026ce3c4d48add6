/*
 * Reacts to a tab switch in mainActivity: it shows the fragment for the new tab and updates the
 * indicators, runs work specific to index 3, the home tab at 0, the cart fragment and the
 * discovery guide, then records a page-switch log and refreshes the current fragment and tab
 * state.
 */
package com.dralalio.app.android.ui.page.main;

import android.widget.TabHost;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.cart.fragment.CYZSCartFragment;
import com.dralalio.app.android.utils.OpLogUtils;
import com.dralalio.app.android.widget.guide.GuideManager;

/**
 * Tab切换
 */
class TabChangeListener implements TabHost.OnTabChangeListener {
    final MainActivity mainActivity;

    TabChangeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onTabChanged(String tabId) {
        mainActivity.showTabFragment(mainActivity.tabHost.getCurrentTab());
        mainActivity.updateTabIndicators();

        // Index 3 also lays out the unread badge again and, when homeCfg is already loaded, passes
        // it to onHomeConfigLoaded once more.
        if (mainActivity.tabHost.getCurrentTab() == 3) {
            mainActivity.layoutUnreadBadge();
            if (mainActivity.homeCfg != null) {
                mainActivity.onHomeConfigLoaded(mainActivity.homeCfg);
            }
        }
        mainActivity.getPresenter().setHomeTabSelected(mainActivity.tabHost.getCurrentTab() == 0);

        if (mainActivity.getSupportFragmentManager().findFragmentByTag(mainActivity.tabHost.getCurrentTabTag()) instanceof CYZSCartFragment) {

            CYZSCartFragment cartFragment = (CYZSCartFragment) mainActivity.getSupportFragmentManager().findFragmentByTag(mainActivity.tabHost.getCurrentTabTag());
            if (cartFragment != null) {
                cartFragment.onTabSelected();
            }
            EventStats.trackEventWithType("shoppingCartTab", "", "shoppingCart", "visit", null);//统计购物车埋点
        }

        //发现页tab引导
        if (mainActivity.isDiscoverTabSelected())
            GuideManager.INSTANCE.showArrowGuide();

        // These steps must keep their order: lastPageUrl is set before sendOpLog reads it, and
        // emptyValue and lastTrackTime are read by sendOpLog before being replaced, so the log
        // carries the previous page and the elapsed time, e.g. a switch 1500 ms after the last one
        // sends "1500".
        BaseActivity.lastPageUrl = mainActivity.buildPageUrl();
        BaseActivity.trackType = "switch";
        mainActivity.syncPageUrlField();
        // initialTab follows the current tab; FloatingAdClickListener reports it plus one.
        mainActivity.initialTab = mainActivity.tabHost.getCurrentTab();
        OpLogUtils.sendOpLog(BaseActivity.trackType, BaseActivity.lastTrackType, BaseActivity.pageUrl, BaseActivity.lastPageUrl,
                getClass().getSimpleName(), mainActivity.emptyValue, String.valueOf(System.currentTimeMillis() - BaseActivity.lastTrackTime), mainActivity.getPageParam());
        BaseActivity.lastTrackType = BaseActivity.trackType;
        mainActivity.emptyValue = BaseActivity.lastPageUrl;
        BaseActivity.lastTrackTime = System.currentTimeMillis();
        //刷新指定的fragment页
        mainActivity.refreshCurrentFragment();
        mainActivity.updateTabState(mainActivity.tabHost.getCurrentTab());
        mainActivity.requestTabStatistics();
    }
}
