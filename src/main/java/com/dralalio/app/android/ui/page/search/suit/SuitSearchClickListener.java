/*
 * Click listener that only records the analytics event SUIT_SEARCH_CLICK_SUIT through
 * MobclickAgent; it starts no search itself.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class SuitSearchClickListener implements View.OnClickListener {

    final SearchSuitActivity activity;

    SuitSearchClickListener(SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.activity, "SUIT_SEARCH_CLICK_SUIT");
    }
}
