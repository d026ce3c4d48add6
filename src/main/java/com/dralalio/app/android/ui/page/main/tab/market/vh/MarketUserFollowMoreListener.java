/*
 * Handles a tap on the user-follow module's "more" text, which MarketUserFollowVH wires up only
 * when that text is non-empty. It reports the click to VdsAgent, opens the module's more-link
 * through DeepLinkRouter, then records a module-more analytics event with the module id and title.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketUserFollowModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

final class MarketUserFollowMoreListener implements View.OnClickListener {
   final View itemView;
   final MarketUserFollowVH holder;
   final MarketUserFollowModel model;

   @Override
   @Instrumented
   public final void onClick(View view) {
      VdsAgent.onClick(this, view);
      DeepLinkRouter.openUri(this.model.getMoreLink(), this.itemView.getContext(), true);
      AnalyticsEvents.trackModuleMoreClick(Integer.valueOf(this.model.moduleId), this.model.getTitle());
   }

   MarketUserFollowMoreListener(View itemView, MarketUserFollowVH holder, MarketUserFollowModel model) {
      this.itemView = itemView;
      this.holder = holder;
      this.model = model;
   }
}
