/*
 * Shows a fixed section header taken from its layout and spanning the full width. It reads nothing
 * from its model.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public final class MarketSuitTitleVH
  extends BaseViewHolder<CYZSModel>
{
  public MarketSuitTitleVH(Context paramContext, ViewGroup paramViewGroup)
  {
    super(paramContext, paramViewGroup, R.layout.item_market_suit_title);
  }
  
  @Override
  public void findView(View paramView) {}
  
  @Override
  public boolean getFullSpan()
  {
    return true;
  }
  
  /**
   * Does nothing, because the header's content comes entirely from the layout. Any model,
   * including null, binds the same way.
   */
  @Override
  public void bindTo(CYZSModel paramCYZSModel, int paramInt) {}
}
