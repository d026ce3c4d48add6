/*
 * Handles a debounced tap on one card in the scroll module. It opens the card's link with the
 * holder's context, reports a statistics click with code 273 and the card's link id, then sends a
 * content-click analytics event with the parent module's id and title and the card's title.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketScrollItemModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketScrollModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class MarketScrollItemClickListener extends DebouncedClickListener {
   final MarketScrollItemVH holder;
   final MarketScrollItemModel model;

   MarketScrollItemClickListener(MarketScrollItemVH holder, MarketScrollItemModel model) {
      this.holder = holder;
      this.model = model;
   }

   @Override
   public void onDebouncedClick(View view) {
      DeepLinkRouter.openUri(this.model.getLink(), this.holder.mContext, true);
      StatisticsController.getInstance(this.holder.mContext).statClickDefault(273, String.valueOf(this.model.getLinkId()), "");
      MarketScrollModel scrollModel = this.holder.getScrollModel();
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
}
