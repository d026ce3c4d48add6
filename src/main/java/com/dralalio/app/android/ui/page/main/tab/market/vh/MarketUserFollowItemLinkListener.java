/*
 * A debounced tap opens the user-follow card model's link through DeepLinkRouter with the row
 * view's context. The behaviour matches MarketUserFollowItemClickListener.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketUserFollowItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class MarketUserFollowItemLinkListener extends DebouncedClickListener {
   final MarketUserFollowItemVH holder;
   final MarketUserFollowItemModel model;
   final View itemView;

   @Override
   public void onDebouncedClick(View view) {
      DeepLinkRouter.openUri(this.model.getLink(), this.itemView.getContext(), true);
   }

   MarketUserFollowItemLinkListener(View itemView, MarketUserFollowItemVH holder, MarketUserFollowItemModel model) {
      this.itemView = itemView;
      this.holder = holder;
      this.model = model;
   }
}
