/*
 * Handles a tap on a suit item: logs COMPREHENSIVE_SEARCH_CLICK_SUIT through MobclickAgent, then
 * opens the item's link through DeepLinkRouter using the suits view's Context.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.combine.model.CombineGoodsItem;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SearchCombineSuitClickListener
  extends DebouncedClickListener
{
  final CombineGoodsItem item;
  /**
   * Used only as the Context source for the analytics call and the router.
   */
  final SearchCombineSuitsView suitsView;
  
  SearchCombineSuitClickListener(SearchCombineSuitsView suitsView, CombineGoodsItem goodsItem)
  {
    this.suitsView = suitsView;
    this.item = goodsItem;
  }
  
  @Override
  public void onDebouncedClick(View view)
  {
    MobclickAgent.onEvent(this.suitsView.getContext(), "COMPREHENSIVE_SEARCH_CLICK_SUIT");
    DeepLinkRouter.openUri(this.item.link, this.suitsView.getContext(), true);
  }
}
