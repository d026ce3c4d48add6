/*
 * Binds the full-width search entry at the top of the market page. The search box shows the
 * module's title and, when tapped, runs a MarketTopSearchClickListener that receives this holder.
 * The constructor's context is also kept in a field of its own, with a getter and setter.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.ShapeTextView;

public final class MarketTopSearchVH
  extends BaseViewHolder<HomeModule>
{
  private Context context;
  
  public MarketTopSearchVH(Context paramContext, ViewGroup paramViewGroup)
  {
    super(paramContext, paramViewGroup, R.layout.item_market_top_lay);
    this.context = paramContext;
  }
  
  public final Context getContext()
  {
    return this.context;
  }
  
  @Override
  public void findView(View paramView) {}
  
  public final void setContext(Context paramContext)
  {
    this.context = paramContext;
  }
  
  /**
   * A null module sets the box text to null, and the click listener is attached either way.
   */
  @Override
  public void bindTo(HomeModule paramHomeModule, int paramInt)
  {
    ((ShapeTextView)this.itemView.findViewById(R.id.marketSearch)).setText((CharSequence)(paramHomeModule != null ? paramHomeModule.getTitle() : null));
    ((ShapeTextView)this.itemView.findViewById(R.id.marketSearch)).setOnClickListener((View.OnClickListener)new MarketTopSearchClickListener(this));
  }
  
  @Override
  public boolean getFullSpan()
  {
    return true;
  }
}
