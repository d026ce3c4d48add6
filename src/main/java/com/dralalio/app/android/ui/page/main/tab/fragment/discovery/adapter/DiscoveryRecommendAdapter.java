/*
 * Creates holders for a recommendation section. The two recommendation view types come from
 * DiscoveryRecommendModel's companion, and both holder types receive the title given at
 * construction. Other types go to the base adapter.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.DiscoveryRecommendItemVH;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.DiscoveryRecommendMoreVH;

public final class DiscoveryRecommendAdapter extends CYZSBaseAdapter<CYZSModel> {

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      // The type values are read from the model's companion on each call, so this adapter and the
      // model take them from one shared source instead of a copied number.
      if(viewType == DiscoveryRecommendModel.Companion.getRECOMMEND_ITEM_TYPE()) {
         holder = (RecyclerView.ViewHolder)(new DiscoveryRecommendItemVH(this.context, parent, this.title));
      } else if(viewType == DiscoveryRecommendModel.Companion.getRECOMMEND_MORE_TYPE()) {
         holder = (RecyclerView.ViewHolder)(new DiscoveryRecommendMoreVH(this.context, parent, this.title));
      } else {
         // Types other than the two recommendation types fall back to the base adapter's handling.
         holder = super.onCreateViewHolder(parent, viewType);
      }

      return holder;
   }

   /**
    * Title given at construction; both recommendation holders receive it when created.
    */
   private final String title;

   public DiscoveryRecommendAdapter(Context context, String title) {
      super(context);
      this.title = title;
   }
}
