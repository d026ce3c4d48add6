/*
 * Binds one cell of a horizontal image strip. The image view is sized from the fixed row height
 * given at construction and the image's own width and height, and the cell then takes the image
 * view's resulting width. The image is loaded with a size argument of 600 and gets a click
 * listener built from this holder and the item. The parent strip model is kept on the holder and
 * can be replaced through the setter.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketScrollItemModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketScrollModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public final class MarketScrollItemVH
  extends BaseViewHolder<MarketScrollItemModel>
{
  /**
   * Fixed for the life of the holder; every bound image is fitted against it.
   */
  private final int height;
  private MarketScrollModel scrollModel;
  
  public MarketScrollItemVH(Context paramContext, ViewGroup paramViewGroup, int paramInt, MarketScrollModel paramMarketScrollModel)
  {
    super(paramContext, paramViewGroup, R.layout.item_market_image_item);
    this.height = paramInt;
    this.scrollModel = paramMarketScrollModel;
  }
  
  public final int getHeight()
  {
    return this.height;
  }
  
  public final MarketScrollModel getScrollModel()
  {
    return this.scrollModel;
  }
  
  @Override
  public void findView(View paramView) {}
  
  public final void setScrollModel(MarketScrollModel paramMarketScrollModel)
  {
    this.scrollModel = paramMarketScrollModel;
  }
  
  @Override
  public void bindTo(MarketScrollItemModel paramMarketScrollItemModel, int paramInt)
  {
    // A null item or image returns before anything is touched, so the cell keeps what an earlier
    // bind put there.
    if ((paramMarketScrollItemModel == null) || (paramMarketScrollItemModel.getImage() == null)) {
      return;
    }
    ((CYZSDraweeView)this.itemView.findViewById(R.id.imageView)).setHeightFromRatio(this.height, paramMarketScrollItemModel.getImage().width, paramMarketScrollItemModel.getImage().height);
    // Copies the width now held in the image view's layout params onto the cell, so each cell is
    // as wide as its image rather than the layout's default.
    ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
    layoutParams.width = ((CYZSDraweeView)this.itemView.findViewById(R.id.imageView)).getLayoutParams().width;
    this.itemView.setLayoutParams(layoutParams);
    ImageLoadUtils.loadImageSized(paramMarketScrollItemModel.getImage().image, (CYZSDraweeView)this.itemView.findViewById(R.id.imageView), 600);
    ((CYZSDraweeView)this.itemView.findViewById(R.id.imageView)).setOnClickListener((View.OnClickListener)new MarketScrollItemClickListener(this, paramMarketScrollItemModel));
  }
}
