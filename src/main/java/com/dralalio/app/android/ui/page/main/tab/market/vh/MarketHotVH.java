/*
 * Builds a full-width hot-zone module: an optional title row with a "more" link, an optional top
 * line, a top spacer sized from the model, and one tappable image card for each item that has an
 * image. Each card is a FitImageView with 4dp rounded corners, wrapped in an AnomalyClickLay that
 * gets the item's hot links and reports taps to a MarketHotLinkListener. A countdown view is laid
 * over a card when its discount mark still has time left, placed by createLayoutParams and built
 * by getTimeLeftView. The card container is cleared and refilled on each bind.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketHotItemModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketHotModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBannerDiscountMark;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuTimeLeftLay;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.AnomalyClickLay;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public final class MarketHotVH
  extends BaseViewHolder<MarketHotModel>
{
  public MarketHotVH(Context paramContext, ViewGroup paramViewGroup)
  {
    super(paramContext, paramViewGroup, R.layout.item_market_hot_lay);
  }
  
  /**
   * Left empty. bindTo looks each view up by id on every call instead of caching it here.
   */
  @Override
  public void findView(View paramView) {}
  
  /**
   * Returns true unconditionally, so this module asks for the full span instead of a single
   * column.
   */
  @Override
  public boolean getFullSpan()
  {
    return true;
  }
  
  @Override
  public void bindTo(MarketHotModel paramMarketHotModel, int paramInt)
  {
    // Only the first item's image is checked here. Later items without an image are skipped one by
    // one in the loop below.
    if ((paramMarketHotModel == null) || (paramMarketHotModel.getList().isEmpty()) || (paramMarketHotModel.getList().get(0).getImage() == null)) {
      return;
    }
    View localView = this.itemView;
    // Zero hides the whole title row. Any other value shows it unless both texts are empty.
    if (paramMarketHotModel.getIsShowTitle() != 0)
    {
      CharSequence title = paramMarketHotModel.getTitle();
      CharSequence moreTitle = paramMarketHotModel.getMoreTitle();
      // the title row is hidden when there is neither a title nor a "more" title
      if (((title == null) || (title.length() == 0)) && ((moreTitle == null) || (moreTitle.length() == 0)))
      {
        ((RelativeLayout)localView.findViewById(R.id.titleLay)).setVisibility(View.GONE);
      }
      else
      {
        ((RelativeLayout)localView.findViewById(R.id.titleLay)).setVisibility(View.VISIBLE);
        // Once the row is visible, the title text and the "more" part are hidden independently, so
        // a row can show just one of them.
        if ((title == null) || (title.length() == 0))
        {
          ((MediumTextView)localView.findViewById(R.id.title)).setVisibility(View.GONE);
        }
        else
        {
          ((MediumTextView)localView.findViewById(R.id.title)).setVisibility(View.VISIBLE);
          ((MediumTextView)localView.findViewById(R.id.title)).setText(paramMarketHotModel.getTitle());
        }
        // The click listener is attached only when a "more" title exists. When it is empty, the
        // hidden view keeps whatever listener it had before.
        if ((moreTitle == null) || (moreTitle.length() == 0))
        {
          ((ImageView)localView.findViewById(R.id.right_arrow)).setVisibility(View.GONE);
          ((TextView)localView.findViewById(R.id.moreTitle)).setVisibility(View.GONE);
        }
        else
        {
          ((ImageView)localView.findViewById(R.id.right_arrow)).setVisibility(View.VISIBLE);
          ((TextView)localView.findViewById(R.id.moreTitle)).setVisibility(View.VISIBLE);
          ((TextView)localView.findViewById(R.id.moreTitle)).setText(paramMarketHotModel.getMoreTitle());
          ((TextView)localView.findViewById(R.id.moreTitle)).setOnClickListener((View.OnClickListener)new MarketHotClickListener(localView, this, paramMarketHotModel));
        }
      }
    }
    else
    {
      ((RelativeLayout)localView.findViewById(R.id.titleLay)).setVisibility(View.GONE);
    }
    // Only the value 1 shows the line. Any other value, including 0, hides it.
    this.itemView.findViewById(R.id.lineView).setVisibility(paramMarketHotModel.isShowTopLine == 1 ? View.VISIBLE : View.GONE);
    ViewGroup.LayoutParams marginLayoutParams = ((LinearLayout)this.itemView.findViewById(R.id.marginTopLayout)).getLayoutParams();
    // The model's margin is in dp and is converted to pixels before it becomes the spacer's
    // height.
    marginLayoutParams.height = ScreenUtils.dpToPx(paramMarketHotModel.getMarginTop());
    ((LinearLayout)this.itemView.findViewById(R.id.marginTopLayout)).setLayoutParams(marginLayoutParams);
    ((LinearLayout)localView.findViewById(R.id.hotLinkLay)).removeAllViews();
    int index = 0;
    for (Object item : paramMarketHotModel.getList())
    {
      index++;
      MarketHotItemModel localMarketHotItemModel = (MarketHotItemModel)item;
      // component2, component3 and component4 give the item's image, discount mark and hot-link
      // list, matching the types they are stored in.
      CYZSImage image = localMarketHotItemModel.component2();
      // Items without an image get no card at all, so a list of three with one missing image
      // yields two cards.
      if (image == null) {
        continue;
      }
      TopBannerDiscountMark discountMark = localMarketHotItemModel.component3();
      List<CYZSBannerHotLink> hotLinks = localMarketHotItemModel.component4();
      FitImageView imageView = new FitImageView(this.mContext);
      com.facebook.drawee.generic.RoundingParams roundingParams = com.facebook.drawee.generic.RoundingParams.fromCornersRadius((float)ScreenUtils.dpToPx(4.0F));
      com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
      if (hierarchy != null) {
        hierarchy.setRoundingParams(roundingParams);
      }
      imageView.setLayoutParams((ViewGroup.LayoutParams)new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      // Cards span the screen width minus 32dp. On a 1080px screen where 32dp is 96px this gives
      // 984px, which is passed along with the image's own width and height.
      int imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(32.0F);
      imageView.setWidthFromRatio(imageWidth, image.width, image.height);
      ImageLoadUtils.loadImageSized(image.image, (CYZSDraweeView)imageView, 600);
      AnomalyClickLay clickLay = new AnomalyClickLay(localView.getContext());
      clickLay.removeAllViews();
      clickLay.setAnchorView((View)imageView);
      // The hot-zone layer reads the image view's layout params after setWidthFromRatio, so it
      // sees whatever width and height that call left there.
      clickLay.setHotData(hotLinks, null, imageView.getLayoutParams().width, imageView.getLayoutParams().height);
      clickLay.setCallback((ResultCallback)new MarketHotLinkListener(localView, this, paramMarketHotModel));
      // The countdown is added only for a positive timeLeft. A zero or negative value, or no mark,
      // leaves the card without one.
      if ((discountMark != null) && (discountMark.timeLeft > 0)) {
        clickLay.addView(getTimeLeftView(discountMark), (ViewGroup.LayoutParams)createLayoutParams(discountMark, imageView.getLayoutParams().width, imageView.getLayoutParams().height));
      }
      RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      ((LinearLayout)localView.findViewById(R.id.hotLinkLay)).addView((View)clickLay, (ViewGroup.LayoutParams)layParams);
    }
  }
  
  /**
   * The mark's x and y are percentages of the image size. With a width of 984 and x of 25, the
   * left margin is 246px.
   */
  private final FrameLayout.LayoutParams createLayoutParams(TopBannerDiscountMark paramTopBannerDiscountMark, int paramInt1, int paramInt2)
  {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    // The product is truncated to an int, so a width of 983 with x of 25 gives 245, not 245.75.
    params.leftMargin = ((int)(paramInt1 * paramTopBannerDiscountMark.x / 100));
    params.topMargin = ((int)(paramInt2 * paramTopBannerDiscountMark.y / 100));
    // Only vertical gravity is set. FrameLayout then places the child at the left, so leftMargin
    // is measured from the left edge.
    params.gravity = Gravity.TOP;
    return params;
  }
  
  /**
   * Creates a new countdown view on each bind and hands it the whole discount mark.
   */
  private final View getTimeLeftView(TopBannerDiscountMark paramTopBannerDiscountMark)
  {
    GoodsMenuTimeLeftLay localGoodsMenuTimeLeftLay = new GoodsMenuTimeLeftLay(this.mContext);
    localGoodsMenuTimeLeftLay.setDiscountMark(paramTopBannerDiscountMark);
    return (View)localGoodsMenuTimeLeftLay;
  }
}
