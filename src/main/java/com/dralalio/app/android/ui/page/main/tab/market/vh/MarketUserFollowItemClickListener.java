/*
 * A debounced tap on a user-follow card opens the card model's link through DeepLinkRouter, using
 * the row view's context. It sends no analytics.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketUserFollowItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class MarketUserFollowItemClickListener extends DebouncedClickListener {
   final MarketUserFollowItemVH holder;
   final MarketUserFollowItemModel model;
   final View itemView;

   @Override
   public void onDebouncedClick(View view) {
      DeepLinkRouter.openUri(this.model.getLink(), this.itemView.getContext(), true);
   }

   MarketUserFollowItemClickListener(View itemView, MarketUserFollowItemVH holder, MarketUserFollowItemModel model) {
      this.itemView = itemView;
      this.holder = holder;
      this.model = model;
   }
}
