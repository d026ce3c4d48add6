/*
 * Reacts to a tap on one hot-zone link inside the hot module's banner. It reports a statistics
 * click with code 273 and the link's id, then sends an analytics content click with the module's
 * id and title and the link's title. The method itself does not navigate.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.view.View;

import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.BannerLinkCallback;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketHotModel;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class MarketHotLinkListener extends BannerLinkCallback<String> {
   final MarketHotVH holder;
   final MarketHotModel model;
   final View itemView;

   @Override
   public void onBannerClick(CYZSBannerHotLink link) {
      StatisticsController.getInstance(this.holder.mContext).statClickDefault(273, link.linkId, "");
      AnalyticsEvents.trackModuleContentClick(Integer.valueOf(this.model.moduleId), this.model.getTitle(), link.title);
   }

   MarketHotLinkListener(View itemView, MarketHotVH holder, MarketHotModel model) {
      this.holder = holder;
      this.model = model;
      this.itemView = itemView;
   }
}
