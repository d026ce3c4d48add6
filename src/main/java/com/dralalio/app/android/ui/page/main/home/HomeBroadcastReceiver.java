/*
 * Reacts to three app-wide broadcasts for the home pager fragment it holds. A suit collect change
 * is forwarded to the suit tab, and a search keyword is passed to the fragment. A login user
 * change marks the suit and follow tabs for refresh, zeroes the unread follow count and asks the
 * main activity to refresh its config. Any other action is ignored.
 */
package com.dralalio.app.android.ui.page.main.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.page.main.MainActivity;

/**
 * 首页广播接收者
 */
class HomeBroadcastReceiver extends BroadcastReceiver {

    final HomeViewPagerFragment fragment;

    HomeBroadcastReceiver(final HomeViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        if ("cyzs_collect_suit".equals(action)) {// 收藏套装
            // The collect state is pushed only while the fragment is not resumed. Missing extras
            // default to false and 0.
            if (!fragment.resumed) {
                final String suitId = intent.getStringExtra("collect_suit_id");
                final boolean isCollected = intent.getBooleanExtra(
                        "collect_is_collect", false);
                final int collectCount = intent
                        .getIntExtra("collect_count", 0);
                if (fragment.suitFragment != null) {
                    fragment.suitFragment.updateCollectState(suitId, isCollected,
                            collectCount);
                }
            }
        } else if ("search_keyword_success".equals(action)) {//搜索关键字
            final String keyword = intent.getStringExtra("search_keyword_id");
            fragment.advanceSearchKeyword(keyword);
        } else if ("cyzs_login_user_changed".equals(action)) {//登陆用户改变
            if (fragment.suitFragment != null) {
                fragment.suitFragment.needRefresh = true;
            }
            if (fragment.followFragment != null) {
                fragment.followFragment.needRefresh = true;
            }

            // getActivity returns null when the fragment is not attached; in that case the unread
            // count is left as it is and no refresh is scheduled.
            final MainActivity activity = (MainActivity) fragment.getActivity();
            if (activity != null) {
                AppContext.unReadFollowCount = 0;// 首先清空未读数据
                activity.scheduleConfigRefresh();
            }
        }
    }

}
