/*
 * Handles a tap on a user result: logs COMPREHENSIVE_SEARCH_CLICK_BRAND through MobclickAgent,
 * opens the group's link through DeepLinkRouter, and, only for links whose type parameter is 16,
 * also reports a click to StatisticsController.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.search.combine.model.CombineResultGroup;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SearchCombineUserClickListener
  extends DebouncedClickListener
{
  final CombineResultGroup item;
  final SearchCombineUserView userView;
  
  SearchCombineUserClickListener(SearchCombineUserView userView, CombineResultGroup group)
  {
    this.userView = userView;
    this.item = group;
  }
  
  @Override
  public void onDebouncedClick(View view)
  {
    MobclickAgent.onEvent(this.userView.getContext(), "COMPREHENSIVE_SEARCH_CLICK_BRAND");
    DeepLinkRouter.openUri(this.item.link, this.userView.getContext(), true);
    // The type is parsed from the same link that was just opened, and TextUtils.equals compares it
    // as text with "16". A missing parameter gives no match, so the extra report is skipped.
    if (TextUtils.equals(DeepLinkRouter.getUriParam(this.item.link, 1, "type"), String.valueOf(16))) {
      // This report takes AppContext.baseContext instead of the view's Context.
      StatisticsController.getInstance(AppContext.baseContext).statClickDefault(217, "9", "");
    }
  }
}
