/*
 * A debounced tap on the market tab's top search bar starts a search through SearchTipsManager,
 * using the holder's context and a fixed category string.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.SearchTipsManager;

public final class MarketTopSearchClickListener extends DebouncedClickListener {
   final MarketTopSearchVH holder;

   MarketTopSearchClickListener(MarketTopSearchVH holder) {
      this.holder = holder;
   }

   @Override
   public void onDebouncedClick(View view) {
      SearchTipsManager.startSearch(this.holder.getContext(), "单品");
   }
}
