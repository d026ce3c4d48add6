/*
 * Handles a debounced tap on one card inside the auto-scroll module. It reads the parent module
 * from the holder and the card's own model, then sends a content-click analytics event, then opens
 * the card's link through DeepLinkRouter with the holder's context, and finally reports a
 * statistics click with code 273 and the card's link id. Each read of either model is
 * null-guarded, so a missing module or card turns into null arguments instead of an exception.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketAutoScrollItemModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketAutoScrollModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class MarketAutoScrollItemClickListener extends DebouncedClickListener {
   final MarketAutoScrollItemVH holder;
   final MarketAutoScrollItemModel model;

   MarketAutoScrollItemClickListener(MarketAutoScrollItemVH holder, MarketAutoScrollItemModel model) {
      this.holder = holder;
      this.model = model;
   }

   @Override
   public void onDebouncedClick(View view) {
      // The holder is asked for the module here and again below, so the id and the title come from
      // separate calls. A null module gives null for both.
      MarketAutoScrollModel autoScrollModel = this.holder.getAutoScrollModel();
      Integer moduleId;
      if(autoScrollModel != null) {
         moduleId = Integer.valueOf(autoScrollModel.moduleId);
      } else {
         moduleId = null;
      }

      autoScrollModel = this.holder.getAutoScrollModel();
      String moduleTitle;
      if(autoScrollModel != null) {
         moduleTitle = autoScrollModel.getTitle();
      } else {
         moduleTitle = null;
      }

      MarketAutoScrollItemModel itemModel = this.model;
      String itemTitle = null;
      if(itemModel != null) {
         itemTitle = itemModel.getTitle();
      }

      AnalyticsEvents.trackModuleContentClick(moduleId, moduleTitle, itemTitle);
      itemModel = this.model;
      String link;
      if(itemModel != null) {
         link = itemModel.getLink();
      } else {
         link = null;
      }

      // If the card model is null, openUri is handed a null link; what happens then is decided
      // inside DeepLinkRouter.
      DeepLinkRouter.openUri(link, this.holder.mContext, true);
      StatisticsController statistics = StatisticsController.getInstance(this.holder.mContext);
      itemModel = this.model;
      Integer linkId = null;
      if(itemModel != null) {
         linkId = Integer.valueOf(itemModel.getLinkId());
      }

      // String.valueOf on a null Integer yields the text "null", so a missing card reports "null"
      // as its id. Link id 57, for example, is sent as "57".
      statistics.statClickDefault(273, String.valueOf(linkId), "");
   }
}
