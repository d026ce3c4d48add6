/*
 * Binds one followed-user card: an avatar, a name and title, a "+count" badge and up to three
 * preview images. findView collects the three preview image views in a fixed order: first, second,
 * third. bindTo walks that list, showing each view and loading the image at the same index, or
 * hiding the view when there are fewer images. The avatar, the user info block and each preview
 * get their own listener, each built from the card view, this holder and the item; previews also
 * receive their index.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketUserFollowItemModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

public final class MarketUserFollowItemVH
  extends BaseViewHolder<MarketUserFollowItemModel>
{
  /**
   * Filled by findView in first, second, third order. bindTo checks it for null, which is its
   * value until findView runs.
   */
  private List<CYZSImageView> mImageViews;
  /**
   * The module this card belongs to, fixed at construction and exposed through the getter.
   */
  private final HomeModule scrollModel;
  
  public MarketUserFollowItemVH(Context paramContext, ViewGroup paramViewGroup, HomeModule paramHomeModule)
  {
    super(paramContext, paramViewGroup, R.layout.item_market_user_follow_item);
    this.scrollModel = paramHomeModule;
  }
  
  public final HomeModule getScrollModel()
  {
    return this.scrollModel;
  }
  
  @Override
  public void findView(View paramView)
  {
    // A new list is created on every call, so calling findView again replaces the views instead of
    // appending three more.
    this.mImageViews = new ArrayList<CYZSImageView>();
    // A null root leaves the list empty, and the preview loops in bindTo then do nothing.
    if (paramView != null)
    {
      List<CYZSImageView> localList = this.mImageViews;
      if (localList != null)
      {
        CYZSImageView localCYZSImageView = (CYZSImageView)paramView.findViewById(R.id.firstImage);
        localList.add(localCYZSImageView);
      }
      localList = this.mImageViews;
      if (localList != null)
      {
        CYZSImageView localCYZSImageView = (CYZSImageView)paramView.findViewById(R.id.secondImage);
        localList.add(localCYZSImageView);
      }
      localList = this.mImageViews;
      if (localList != null)
      {
        CYZSImageView localCYZSImageView = (CYZSImageView)paramView.findViewById(R.id.thirdImage);
        localList.add(localCYZSImageView);
      }
    }
  }
  
  @Override
  public void bindTo(MarketUserFollowItemModel paramMarketUserFollowItemModel, int paramInt)
  {
    if (paramMarketUserFollowItemModel == null) {
      return;
    }
    View localView = this.itemView;
    ImageLoadUtils.loadImageThumb(paramMarketUserFollowItemModel.getIcon(), (CYZSImageView)localView.findViewById(R.id.avatar));
    ((CYZSImageView)localView.findViewById(R.id.avatar)).setOnClickListener((View.OnClickListener)new MarketUserFollowItemClickListener(localView, this, paramMarketUserFollowItemModel));
    ((LinearLayout)localView.findViewById(R.id.marketUserInfoLayout)).setOnClickListener((View.OnClickListener)new MarketUserFollowItemLinkListener(localView, this, paramMarketUserFollowItemModel));
    // An empty name hides the name view instead of showing a blank line, and the title below
    // follows the same rule.
    if (paramMarketUserFollowItemModel.getName().length() == 0)
    {
      ((TextView)localView.findViewById(R.id.name)).setVisibility(View.GONE);
    }
    else
    {
      ((TextView)localView.findViewById(R.id.name)).setVisibility(View.VISIBLE);
      ((TextView)localView.findViewById(R.id.name)).setText(paramMarketUserFollowItemModel.getName());
    }
    if (paramMarketUserFollowItemModel.getTitle().length() == 0)
    {
      ((TextView)localView.findViewById(R.id.title)).setVisibility(View.GONE);
    }
    else
    {
      ((TextView)localView.findViewById(R.id.title)).setVisibility(View.VISIBLE);
      ((TextView)localView.findViewById(R.id.title)).setText(paramMarketUserFollowItemModel.getTitle());
    }
    // The badge needs a positive count and at least three images. For example, count 5 with three
    // images shows "+5", but the same count with two images hides it.
    if ((paramMarketUserFollowItemModel.getCount() > 0) && (paramMarketUserFollowItemModel.getImages() != null) && (paramMarketUserFollowItemModel.getImages().size() > 2))
    {
      // String.format here uses the default locale.
      String countText = String.format("+%d", paramMarketUserFollowItemModel.getCount());
      ((ShapeTextView)localView.findViewById(R.id.imageCount)).setText(countText);
      ((ShapeTextView)localView.findViewById(R.id.imageCount)).setVisibility(View.VISIBLE);
    }
    else
    {
      ((ShapeTextView)localView.findViewById(R.id.imageCount)).setVisibility(View.GONE);
    }
    // When the images list is null or empty, all preview views are hidden.
    if ((paramMarketUserFollowItemModel.getImages() != null) && (paramMarketUserFollowItemModel.getImages().size() > 0))
    {
      List<CYZSImageView> imageViews = this.mImageViews;
      if (imageViews != null)
      {
        // index follows the position in the views list and picks the image at the same position.
        // With two images, the first two views show and the third is hidden.
        int index = 0;
        for (CYZSImageView localCYZSImageView : imageViews)
        {
          int next = index + 1;
          // views beyond the available images are hidden
          if (index < paramMarketUserFollowItemModel.getImages().size())
          {
            localCYZSImageView.setVisibility(View.VISIBLE);
            // Previews load with a size argument of 500, while the avatar goes through
            // loadImageThumb.
            ImageLoadUtils.loadImageSized(paramMarketUserFollowItemModel.getImages().get(index).image, (CYZSDraweeView)localCYZSImageView, 500);
            // Each listener captures its own index, so the second preview's listener is built with
            // 1.
            localCYZSImageView.setOnClickListener((View.OnClickListener)new MarketUserFollowImageListener(index, localView, this, paramMarketUserFollowItemModel));
          }
          else
          {
            localCYZSImageView.setVisibility(View.GONE);
          }
          index = next;
        }
      }
    }
    else if (this.mImageViews != null)
    {
      for (CYZSImageView localCYZSImageView : this.mImageViews) {
        localCYZSImageView.setVisibility(View.GONE);
      }
    }
  }
}
