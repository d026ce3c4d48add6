/*
 * Binds a "dress manual" discovery row: an optional title bar with a "more" link, a horizontally
 * paged RecyclerViewPager of manual entries, an optional row of tags, a top divider and a spacer
 * sized from the model. bindTo does all view lookups and wiring only when it receives a model that
 * differs from the cached one. It calls initRecyclerConfig before handing the pager its new
 * adapter and scroll position. The pager's scroll listener is created once per holder and kept
 * across binds.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter.MarketDressManualAdapter;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter.MarketDressTagsAdapter;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualModel;
import com.dralalio.app.android.widget.CYZSHorizontalRecyclerView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.widget.recyclerviewpager.RecyclerViewPager;
import com.dralalio.common.util.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描  述：穿衣手册VH
 */

public final class MarketDressManualVH extends BaseViewHolder<MarketDressManualModel> {
  final float SCALE;
  final float ALPHA;
  /**
   * Side padding of the pager in pixels, converted once from 67 dp at construction;
   * initRecyclerConfig subtracts its offset from it.
   */
  private final int SIDE_WIDTH;
  /**
   * Last bound model; bindTo compares against it to skip rebinding an equal model, and reads its
   * marginTop for the spacer.
   */
  private MarketDressManualModel data;
  /**
   * Created on the first initRecyclerConfig call and then reused, so later binds never add a
   * second listener to the pager.
   */
  private DressManualScrollListener scrollListener;
  
  public MarketDressManualVH(Context context, ViewGroup parent) {
    super(context, parent, R.layout.discovery_layout_manual);
    SCALE = 0.9F;
    ALPHA = 1.f;
    SIDE_WIDTH = ScreenUtils.dpToPx(67.0F);
  }
  
  /**
   * Returns true unconditionally, so this row asks for the full span in any layout that reads
   * getFullSpan.
   */
  @Override public boolean getFullSpan() {
    return true;
  }
  
  public final MarketDressManualModel getData() {
    return data;
  }
  
  public final void setData(MarketDressManualModel data) {
    this.data = data;
  }
  
  /**
   * Only checks the argument; views are found with findViewById inside bindTo on every bind
   * instead of being cached here.
   */
  @Override public void findView(View itemView) {
    Intrinsics.checkParameterIsNotNull(itemView, "itemView");
  }
  
  @Override public void bindTo(MarketDressManualModel model, int position) {
    if (model == null) {
      return;
    }
    
    // An equal model, by null-aware equals, leaves every view as it was; calling setData(null)
    // makes the next bind redo everything.
    if (Intrinsics.areEqual(this.data, model)) {
      return;
    }
    
    data = model;
    // The title bar is hidden when isShowTitle is 0, or when both title and moreTitle are null or
    // empty; e.g. isShowTitle 1 with title "" and moreTitle null hides it.
    if (model.getIsShowTitle() == 0 || (model.getTitle() == null || model.getTitle().length() == 0) && (model.getMoreTitle() == null || model.getMoreTitle().length() == 0)) {
      ((LinearLayout)this.itemView.findViewById(R.id.titleLayout)).setVisibility(View.GONE);
    } else {
      ((LinearLayout)this.itemView.findViewById(R.id.titleLayout)).setVisibility(View.VISIBLE);
      MediumTextView titleView = (MediumTextView)this.itemView.findViewById(R.id.titleTextView);
      if (titleView != null) {
        titleView.setText(model.getTitle());
      }
      
      // moreTitle fills the link text; the arrow after it turns INVISIBLE rather than GONE when
      // moreTitle is empty, so it keeps its space in the bar.
      TextView moreTitleView = (TextView)this.itemView.findViewById(R.id.moreTitleTextView);
      if (moreTitleView != null) {
        moreTitleView.setText(model.getMoreTitle());
      }
      
      ((ImageView)this.itemView.findViewById(R.id.right_arrow)).setVisibility(TextUtils.isEmpty((CharSequence)model.getMoreTitle()) ? View.INVISIBLE : View.VISIBLE);
    }
    
    // The click listener is attached whether or not the title bar is shown, and is replaced with
    // one holding the new model.
    TextView moreView = (TextView)this.itemView.findViewById(R.id.moreTitleTextView);
    if (moreView != null) {
      moreView.setOnClickListener(new DressManualMoreClickListener(this, model));
    }
    
    // A fresh adapter is built for each changed bind, holding the whole model and filled from its
    // list.
    MarketDressManualAdapter manualAdapter = new MarketDressManualAdapter(this.itemView.getContext(), model);
    manualAdapter.addAllItems(model.getList());
    // The pager is configured with an offset of 2 px before the adapter is set; it then scrolls to
    // the index returned by getFullItemCount.
    initRecyclerConfig(2);
    ((RecyclerViewPager)this.itemView.findViewById(R.id.suitRecyclerView)).setAdapter((RecyclerView.Adapter<?>)manualAdapter);
    ((RecyclerViewPager)this.itemView.findViewById(R.id.suitRecyclerView)).scrollToPosition(manualAdapter.getFullItemCount());
    View lineView = this.itemView.findViewById(R.id.lineView);
    // The divider shows only when isShowTopLine is exactly 1; any other value hides it.
    int i = model.isShowTopLine == 1 ? View.VISIBLE : View.GONE;
    lineView.setVisibility(i);
    android.view.ViewGroup.LayoutParams layoutParams = ((LinearLayout)this.itemView.findViewById(R.id.marginTopLayout)).getLayoutParams();
    Float marginTop;
    // data was set to model above, so marginTop comes from the model being bound.
    if (this.data != null) {
      marginTop = (float)this.data.getMarginTop();
    } else {
      marginTop = null;
    }
    
    if (marginTop == null) {
      Intrinsics.throwNpe();
    }
    
    // The spacer height is marginTop in dp converted to pixels, e.g. marginTop 12 gives
    // ScreenUtils.dpToPx(12.0F).
    layoutParams.height = ScreenUtils.dpToPx(marginTop.floatValue());
    // The tags row shows whenever the tag list is non-null, even when it is empty; only a null
    // list hides it with GONE.
    if (model.getTags() != null) {
      MarketDressTagsAdapter tagsAdapter = new MarketDressTagsAdapter(this.itemView.getContext(), model);
      tagsAdapter.addAllItems(model.getTags());
      ((CYZSHorizontalRecyclerView)this.itemView.findViewById(R.id.tagRecyclerView)).createLinearLayoutManager(0, false);
      ((CYZSHorizontalRecyclerView)this.itemView.findViewById(R.id.tagRecyclerView)).setAdapter((RecyclerView.Adapter<?>)tagsAdapter);
      ((CYZSHorizontalRecyclerView)this.itemView.findViewById(R.id.tagRecyclerView)).setVisibility(View.VISIBLE);
    } else {
      ((CYZSHorizontalRecyclerView)this.itemView.findViewById(R.id.tagRecyclerView)).setVisibility(View.GONE);
    }
  }
  
  /**
   * Gives the pager orientation argument 0, no overscroll effect and equal side padding of
   * SIDE_WIDTH minus offset pixels; e.g. where 67 dp is 201 px, offset 2 leaves 199 px each side.
   * With clipToPadding off, neighbouring pages draw inside that padding.
   */
  private final void initRecyclerConfig(int offset) {
    ((RecyclerViewPager)this.itemView.findViewById(R.id.suitRecyclerView)).createLinearLayoutManager(0, false);
    ((RecyclerViewPager)this.itemView.findViewById(R.id.suitRecyclerView)).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    ((RecyclerViewPager)this.itemView.findViewById(R.id.suitRecyclerView)).setPadding(this.SIDE_WIDTH - offset, 0, this.SIDE_WIDTH - offset, 0);
    ((RecyclerViewPager)this.itemView.findViewById(R.id.suitRecyclerView)).setClipToPadding(false);
    ((RecyclerViewPager)this.itemView.findViewById(R.id.suitRecyclerView)).setHasFixedSize(true);
    // bindTo calls this method on every changed bind, so this check stops listeners from piling up
    // on the pager.
    if (this.scrollListener == null) {
      this.scrollListener = new DressManualScrollListener(this);
      ((RecyclerViewPager)this.itemView.findViewById(R.id.suitRecyclerView)).addOnScrollListener(this.scrollListener);
    }
  }
}
