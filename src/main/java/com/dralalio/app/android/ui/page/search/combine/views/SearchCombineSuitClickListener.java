package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.ui.page.search.combine.model.CombineGoodsItem;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Bound to a single suit item, so each of the three slots opens its own link.
 */
class SearchCombineSuitClickListener
  extends SafeClickListener
{
  final CombineGoodsItem item;
  final SearchCombineSuitsView suitsView;
  
  SearchCombineSuitClickListener(SearchCombineSuitsView suitsView, CombineGoodsItem goodsItem)
  {
    this.suitsView = suitsView;
    this.item = goodsItem;
  }
  
  @Override
  public void onSafeClick(View view)
  {
    // The same event is logged whichever slot was clicked.
    MobclickAgent.onEvent(this.suitsView.getContext(), "COMPREHENSIVE_SEARCH_CLICK_SUIT");
    UriRouter.routeSimple(this.item.link, this.suitsView.getContext(), true);
  }
}
