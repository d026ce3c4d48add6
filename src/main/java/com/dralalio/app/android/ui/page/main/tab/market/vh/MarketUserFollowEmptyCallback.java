/*
 * A SlidingCallback whose two callbacks are empty. MarketUserFollowVH hands it to
 * SlidingStateListener, so over-scroll events on the follow list cause no action.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import com.dralalio.app.android.ui.page.main.home.bean.SlidingCallback;

public final class MarketUserFollowEmptyCallback implements SlidingCallback {
   MarketUserFollowEmptyCallback() {
   }

   @Override
   public void onStateChanged(int state) {
   }

   @Override
   public void onHidden() {
   }
}
