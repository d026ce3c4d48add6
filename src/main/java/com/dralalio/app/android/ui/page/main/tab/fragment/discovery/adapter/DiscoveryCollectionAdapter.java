/*
 * Creates holders for one card of the discovery list. View type picks between two goods holder
 * types, and each holder is tagged with the card's id and name. Any other view type is left to the
 * base adapter.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.DiscoveryCollectionGoodsMoreVH;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.DiscoveryCollectionGoodsVH;

public final class DiscoveryCollectionAdapter extends CYZSBaseAdapter<CYZSModel> {
   /**
    * Card id and name are fixed at construction and copied into each holder when it is created.
    */
   private final long cardId;
   private final String cardName;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      Context context;
      // Only view types 592 and 608 map to this adapter's own holders. Any other type goes to the
      // base adapter's onCreateViewHolder, so the base class decides what happens with unknown
      // types.
      switch(viewType) {
      case 592:
         context = this.context;
         holder = (RecyclerView.ViewHolder)(new DiscoveryCollectionGoodsVH(context, parent, this.cardId, this.cardName));
         break;
      case 608:
         context = this.context;
         holder = (RecyclerView.ViewHolder)(new DiscoveryCollectionGoodsMoreVH(context, parent, this.cardId, this.cardName));
         break;
      default:
         holder = super.onCreateViewHolder(parent, viewType);
      }

      return holder;
   }

   public DiscoveryCollectionAdapter(Context context, long cardId, String cardName) {
      super(context);
      this.cardId = cardId;
      this.cardName = cardName;
   }
}
