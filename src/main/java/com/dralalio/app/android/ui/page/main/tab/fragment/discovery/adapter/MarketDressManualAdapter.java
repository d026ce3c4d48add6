/*
 * Shows the items of one dress manual in a list that seems endless. It reports many more positions
 * than it has items and maps each position back onto a real item by remainder. Every holder is the
 * same sub-item type and shares the manual model given at construction.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.MarketDressManualSubVH;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualItemModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualModel;

public final class MarketDressManualAdapter extends CYZSBaseAdapter<MarketDressManualItemModel> {
   private final MarketDressManualModel manualModel;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = this.context;
      // View type is ignored, so every position gets a MarketDressManualSubVH.
      return(RecyclerView.ViewHolder)(new MarketDressManualSubVH(context, parent, this.manualModel));
   }

   // Positions wrap around the real items so the list appears endless.
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      super.onBindViewHolder(holder, position % this.items.size());
   }

   @Override
   public int getItemCount() {
      // Reports 200 copies of the item list. For example, 3 items give 600 positions, and position
      // 7 binds item 7 % 3 = 1.
      return super.getItemCount() * 200;
   }

   @Override
   public int getItemViewType(int position) {
      // Uses the same remainder as binding, so the view type matches the item actually bound. Like
      // onBindViewHolder, this divides by items.size() and needs a non-empty list whenever a
      // position is asked for.
      int viewType = super.getItemViewType(position % this.items.size());
      return viewType;
   }

   /**
    * Returns 100 times the base count, which is half of what getItemCount reports. For example, 3
    * items give 300 here against 600 there.
    */
   public final int getFullItemCount() {
      return super.getItemCount() * 100;
   }

   public MarketDressManualAdapter(Context context, MarketDressManualModel manualModel) {
      super(context);
      this.manualModel = manualModel;
   }
}
