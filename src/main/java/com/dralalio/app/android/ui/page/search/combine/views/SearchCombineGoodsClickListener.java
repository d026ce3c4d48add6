/*
 * Handles a tap on a goods item in the combined search results: logs
 * COMPREHENSIVE_SEARCH_CLICK_GOODS through MobclickAgent, then opens the item's link with
 * DeepLinkRouter.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.combine.model.CombineGoodsItem;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SearchCombineGoodsClickListener
  extends DebouncedClickListener
{
  final SearchCombineGoodsView goodsView;
  /**
   * A single goods item rather than a result group; its link is the one opened, fixed when the
   * listener is built.
   */
  final CombineGoodsItem item;
  
  SearchCombineGoodsClickListener(SearchCombineGoodsView goodsView, CombineGoodsItem goodsItem)
  {
    this.goodsView = goodsView;
    this.item = goodsItem;
  }
  
  @Override
  public void onDebouncedClick(View view)
  {
    MobclickAgent.onEvent(this.goodsView.getContext(), "COMPREHENSIVE_SEARCH_CLICK_GOODS");
    DeepLinkRouter.openUri(this.item.link, this.goodsView.getContext(), true);
  }
}
