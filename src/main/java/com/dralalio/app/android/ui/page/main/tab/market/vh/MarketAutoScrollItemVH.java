/*
 * Binds one image cell of an auto-scrolling carousel on the shared image item layout. bindTo pulls
 * the image URL out of the item, loads it into the image view with a size argument of 600, and
 * attaches a click listener built from this holder and the item. The carousel model given at
 * construction stays on the holder and can be swapped through the setter.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketAutoScrollItemModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketAutoScrollModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public final class MarketAutoScrollItemVH
  extends BaseViewHolder<MarketAutoScrollItemModel>
{
  /**
   * Parent carousel model. bindTo never reads it, but it can be reached through the holder that
   * each click listener receives.
   */
  private MarketAutoScrollModel autoScrollModel;
  
  public MarketAutoScrollItemVH(Context paramContext, ViewGroup paramViewGroup, MarketAutoScrollModel paramMarketAutoScrollModel)
  {
    super(paramContext, paramViewGroup, R.layout.item_market_image_item);
    this.autoScrollModel = paramMarketAutoScrollModel;
  }
  
  public final MarketAutoScrollModel getAutoScrollModel()
  {
    return this.autoScrollModel;
  }
  
  @Override
  public void findView(View paramView) {}
  
  public final void setAutoScrollModel(MarketAutoScrollModel paramMarketAutoScrollModel)
  {
    this.autoScrollModel = paramMarketAutoScrollModel;
  }
  
  @Override
  public void bindTo(MarketAutoScrollItemModel paramMarketAutoScrollItemModel, int paramInt)
  {
    CYZSImage image;
    String imageUrl;
    // The assignment inside the condition runs only for a non-null item. A null item or a null
    // image gives a null URL instead of an early return.
    if (paramMarketAutoScrollItemModel != null && (image = paramMarketAutoScrollItemModel.getImage()) != null) {
      imageUrl = image.image;
    } else {
      imageUrl = null;
    }
    // This runs on every bind, even with a null URL, so the listener below is also attached to a
    // possibly null item.
    ImageLoadUtils.loadImageSized(imageUrl, (CYZSDraweeView)this.itemView.findViewById(R.id.imageView), 600);
    ((CYZSDraweeView)this.itemView.findViewById(R.id.imageView)).setOnClickListener((View.OnClickListener)new MarketAutoScrollItemClickListener(this, paramMarketAutoScrollItemModel));
  }
}
