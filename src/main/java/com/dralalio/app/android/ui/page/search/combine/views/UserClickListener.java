/*
 * Handles a tap on a user result row. It logs the COMPREHENSIVE_SEARCH_CLICK_BRAND analytics event
 * and opens the item's link. If that link's type parameter equals 16, it also sends a click
 * statistic through StatisticsController.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.combine.a.CombineItem;
import com.dralalio.app.android.utils.DeepLinkRouter;

class UserClickListener extends DebouncedClickListener {

    final SearchCombineUserView userView;
    final CombineItem item;

    UserClickListener(SearchCombineUserView userView, CombineItem item) {
        this.userView = userView;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        MobclickAgent.onEvent(userView.getContext(), "COMPREHENSIVE_SEARCH_CLICK_BRAND");
        DeepLinkRouter.openUri(item.link, userView.getContext(), true);
        // getUriParam reads the type parameter from the link, and TextUtils.equals compares it
        // with "16". TextUtils.equals returns false for a null parameter, so links without one
        // skip the extra statistic.
        if (TextUtils.equals(DeepLinkRouter.getUriParam(item.link, 1, "type"), String.valueOf(16))) {
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(217, "9", "");
        }
    }
}
