/*
 * Handles a debounced tap on one image of a user-follow card. It opens the link of the image at
 * the stored position using the row view's context, then sends a content-click analytics event
 * with the parent module's id and title and the card's title.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketUserFollowItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class MarketUserFollowImageListener extends DebouncedClickListener {
   /**
    * Position in the model's image list. It is fixed when the listener is built, so it must stay
    * within that list's bounds.
    */
   final int index;
   final MarketUserFollowItemVH holder;
   final MarketUserFollowItemModel model;
   final View itemView;

   @Override
   public void onDebouncedClick(View view) {
      // List.get throws IndexOutOfBoundsException if index is past the end of the image list. For
      // example, index 3 fails on a list of three images. In that case the analytics below is not
      // sent.
      DeepLinkRouter.openUri(this.model.getImages().get(this.index).link, this.itemView.getContext(), true);
      HomeModule scrollModel = this.holder.getScrollModel();
      Integer moduleId;
      if(scrollModel != null) {
         moduleId = Integer.valueOf(scrollModel.moduleId);
      } else {
         moduleId = null;
      }

      scrollModel = this.holder.getScrollModel();
      String moduleTitle = null;
      if(scrollModel != null) {
         moduleTitle = scrollModel.getTitle();
      }

      AnalyticsEvents.trackModuleContentClick(moduleId, moduleTitle, this.model.getTitle());
   }

   MarketUserFollowImageListener(int index, View itemView, MarketUserFollowItemVH holder, MarketUserFollowItemModel model) {
      this.index = index;
      this.holder = holder;
      this.model = model;
      this.itemView = itemView;
   }
}
