/*
 * Handles a tap on the hot module's header "more" text. It reports the click to VdsAgent, opens
 * the module's more-link through DeepLinkRouter with the row view's context, then records a
 * module-more analytics event carrying the module id and title.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketHotModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

final class MarketHotClickListener implements View.OnClickListener {
   final View itemView;
   final MarketHotVH holder;
   final MarketHotModel model;

   @Override
   @Instrumented
   public final void onClick(View view) {
      VdsAgent.onClick(this, view);
      DeepLinkRouter.openUri(this.model.getMoreLink(), this.itemView.getContext(), true);
      AnalyticsEvents.trackModuleMoreClick(Integer.valueOf(this.model.moduleId), this.model.getTitle());
   }

   MarketHotClickListener(View itemView, MarketHotVH holder, MarketHotModel model) {
      this.itemView = itemView;
      this.holder = holder;
      this.model = model;
   }
}
