/*
 * A SlidingCallback whose state-change and hidden callbacks both do nothing. It serves wherever a
 * callback instance is required but sliding events need no reaction.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import com.dralalio.app.android.ui.page.main.home.bean.SlidingCallback;

public final class MarketEmptyCallback implements SlidingCallback {
   MarketEmptyCallback() {
   }

   @Override
   public void onStateChanged(int state) {
   }

   @Override
   public void onHidden() {
   }
}
