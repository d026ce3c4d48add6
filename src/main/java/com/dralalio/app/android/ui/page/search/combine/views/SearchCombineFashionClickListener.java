/*
 * Handles a tap on a fashion result: logs COMPREHENSIVE_SEARCH_CLICK_FASHION through
 * MobclickAgent, then opens the group's link through DeepLinkRouter with the owning view's
 * Context.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.combine.model.CombineResultGroup;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SearchCombineFashionClickListener
  extends DebouncedClickListener
{
  final SearchCombineFashionView fashionView;
  final CombineResultGroup item;
  
  SearchCombineFashionClickListener(SearchCombineFashionView fashionView, CombineResultGroup group)
  {
    this.fashionView = fashionView;
    this.item = group;
  }
  
  @Override
  public void onDebouncedClick(View view)
  {
    // The event is sent before navigation starts, so it is already recorded even if opening the
    // link throws.
    MobclickAgent.onEvent(this.fashionView.getContext(), "COMPREHENSIVE_SEARCH_CLICK_FASHION");
    DeepLinkRouter.openUri(this.item.link, this.fashionView.getContext(), true);
  }
}
