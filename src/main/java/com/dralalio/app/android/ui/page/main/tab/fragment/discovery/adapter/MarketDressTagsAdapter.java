/*
 * Lists the tags of one dress manual. Every position, whatever its view type, gets the same tag
 * holder built with the manual model given at construction.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.MarketDressTagsVH;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualTagModel;

public final class MarketDressTagsAdapter extends CYZSBaseAdapter<MarketDressManualTagModel> {
   private final MarketDressManualModel manualModel;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = this.context;
      // viewType is ignored, so this adapter has a single holder type.
      return(RecyclerView.ViewHolder)(new MarketDressTagsVH(context, parent, this.manualModel));
   }

   public MarketDressTagsAdapter(Context context, MarketDressManualModel manualModel) {
      super(context);
      this.manualModel = manualModel;
   }
}
