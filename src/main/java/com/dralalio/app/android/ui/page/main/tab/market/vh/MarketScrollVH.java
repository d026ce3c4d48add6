/*
 * Builds a full-width module holding a horizontally scrolling image strip. bindTo sets the title
 * row and top line the same way as the hot-zone module, and sizes the top spacer and the inner
 * recycler view from dp values in the model. It then creates a new MarketScrollAdapter on every
 * bind, fills it with the model's list and passes it the recycler's pixel height. Finally it wraps
 * the recycler in an over-scroll decoration whose state and update events both go to one
 * SlidingStateListener around a MarketEmptyCallback.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.home.bean.SlidingCallback;
import com.dralalio.app.android.ui.page.main.home.bean.SlidingStateListener;
import com.dralalio.app.android.ui.page.main.tab.market.adapter.MarketScrollAdapter;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketScrollModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSHorizontalRecyclerView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.common.util.ScreenUtils;

import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public final class MarketScrollVH
  extends BaseViewHolder<MarketScrollModel>
{
  public MarketScrollVH(Context paramContext, ViewGroup paramViewGroup)
  {
    super(paramContext, paramViewGroup, R.layout.item_market_scroll_lay);
  }
  
  /**
   * Left empty. Views are looked up by id during each bind.
   */
  @Override
  public void findView(View paramView) {}
  
  /**
   * Returns true unconditionally, requesting the full span for the strip.
   */
  @Override
  public boolean getFullSpan()
  {
    return true;
  }
  
  @Override
  public void bindTo(MarketScrollModel paramMarketScrollModel, int paramInt)
  {
    // An empty list returns before any view is touched, so the module keeps what an earlier bind
    // showed.
    if ((paramMarketScrollModel == null) || (paramMarketScrollModel.getList().isEmpty())) {
      return;
    }
    View localView = this.itemView;
    // Zero hides the title row outright. Any other value shows it unless both texts are empty.
    if (paramMarketScrollModel.getIsShowTitle() != 0)
    {
      CharSequence title = paramMarketScrollModel.getTitle();
      CharSequence moreTitle = paramMarketScrollModel.getMoreTitle();
      // the title row is hidden when there is neither a title nor a "more" title
      if (((title == null) || (title.length() == 0)) && ((moreTitle == null) || (moreTitle.length() == 0)))
      {
        ((RelativeLayout)localView.findViewById(R.id.titleLay)).setVisibility(View.GONE);
      }
      else
      {
        ((RelativeLayout)localView.findViewById(R.id.titleLay)).setVisibility(View.VISIBLE);
        // The title text and the "more" link are toggled independently once the row is visible.
        if ((title == null) || (title.length() == 0))
        {
          ((MediumTextView)localView.findViewById(R.id.title)).setVisibility(View.GONE);
        }
        else
        {
          ((MediumTextView)localView.findViewById(R.id.title)).setVisibility(View.VISIBLE);
          ((MediumTextView)localView.findViewById(R.id.title)).setText(paramMarketScrollModel.getTitle());
        }
        // The arrow and the "more" text share one empty check, so they always appear and disappear
        // together.
        if ((moreTitle == null) || (moreTitle.length() == 0))
        {
          ((ImageView)localView.findViewById(R.id.right_arrow)).setVisibility(View.GONE);
          ((TextView)localView.findViewById(R.id.moreTitle)).setVisibility(View.GONE);
        }
        else
        {
          ((ImageView)localView.findViewById(R.id.right_arrow)).setVisibility(View.VISIBLE);
          ((TextView)localView.findViewById(R.id.moreTitle)).setVisibility(View.VISIBLE);
          ((TextView)localView.findViewById(R.id.moreTitle)).setText(paramMarketScrollModel.getMoreTitle());
          ((TextView)localView.findViewById(R.id.moreTitle)).setOnClickListener((View.OnClickListener)new MarketScrollClickListener(localView, this, paramMarketScrollModel));
        }
      }
    }
    else
    {
      ((RelativeLayout)localView.findViewById(R.id.titleLay)).setVisibility(View.GONE);
    }
    // Only the value 1 shows the top line; every other value hides it.
    this.itemView.findViewById(R.id.lineView).setVisibility(paramMarketScrollModel.isShowTopLine == 1 ? View.VISIBLE : View.GONE);
    ViewGroup.LayoutParams localLayoutParams1 = ((LinearLayout)this.itemView.findViewById(R.id.marginTopLayout)).getLayoutParams();
    // The dp value from the model is converted to pixels for the spacer height.
    localLayoutParams1.height = ScreenUtils.dpToPx(paramMarketScrollModel.getMarginTop());
    ((LinearLayout)this.itemView.findViewById(R.id.marginTopLayout)).setLayoutParams(localLayoutParams1);
    ((LinearLayout)this.itemView.findViewById(R.id.marginTopLayout)).setPadding(localView.getResources().getDimensionPixelSize(2131296442), 0, localView.getResources().getDimensionPixelSize(2131296442), 0);
    // The recycler's height comes from the model's module height in dp. For example, 150dp at a
    // density of 3 becomes 450px.
    ViewGroup.LayoutParams localLayoutParams2 = ((CYZSHorizontalRecyclerView)localView.findViewById(R.id.scrollRecyclerView)).getLayoutParams();
    localLayoutParams2.height = ScreenUtils.dpToPx(paramMarketScrollModel.getModuleHeight());
    ((CYZSHorizontalRecyclerView)localView.findViewById(R.id.scrollRecyclerView)).setLayoutParams(localLayoutParams2);
    ((CYZSHorizontalRecyclerView)localView.findViewById(R.id.scrollRecyclerView)).createLinearLayoutManager(0, false);
    ((CYZSHorizontalRecyclerView)localView.findViewById(R.id.scrollRecyclerView)).setHeaderHeight(ScreenUtils.dpToPx(paramMarketScrollModel.getMarginLeft()));
    ((CYZSHorizontalRecyclerView)localView.findViewById(R.id.scrollRecyclerView)).setClipToPadding(false);
    // The adapter receives the pixel height just written into the recycler's layout params, along
    // with the module model.
    MarketScrollAdapter localMarketScrollAdapter = new MarketScrollAdapter(localView.getContext(), localLayoutParams2.height, paramMarketScrollModel);
    // Every item of the model's list is added. Because a new adapter is made on each bind, nothing
    // carries over from an earlier model.
    localMarketScrollAdapter.addAllItems(paramMarketScrollModel.getList());
    ((CYZSHorizontalRecyclerView)localView.findViewById(R.id.scrollRecyclerView)).setAdapter((RecyclerView.Adapter)localMarketScrollAdapter);
    // A decoration is set up on every bind, and the listeners below are attached to the instance
    // returned here.
    me.everything.android.ui.overscroll.IOverScrollDecor overScrollDecor = OverScrollDecoratorHelper.setUpOverScroll((CYZSHorizontalRecyclerView)localView.findViewById(R.id.scrollRecyclerView), 1);
    // One listener object is registered for both state changes and scroll updates, so both reach
    // the same callback.
    SlidingStateListener slidingListener = new SlidingStateListener((SlidingCallback)new MarketEmptyCallback());
    overScrollDecor.setOverScrollStateListener((IOverScrollStateListener)slidingListener);
    overScrollDecor.setOverScrollUpdateListener((IOverScrollUpdateListener)slidingListener);
  }
}
