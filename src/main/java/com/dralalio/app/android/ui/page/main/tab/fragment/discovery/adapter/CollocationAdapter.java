/*
 * Builds list item holders for one discovery section. It picks between two holder types by view
 * type and passes the section title given at construction to each holder.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.CollocationMoreItemVH;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.CollocationSuitItemVH;

public final class CollocationAdapter extends CYZSBaseAdapter<CYZSModel> {
    /**
     * Title set once at construction and passed unchanged to every holder this adapter creates.
     */
    private final String title;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      // Only view type 624 gets the "more" holder. Every other type falls through to the suit
      // holder rather than to the base adapter, including types this adapter does not know.
      if(viewType == 624) {
         holder = (RecyclerView.ViewHolder)(new CollocationMoreItemVH(this.context, parent, this.title));
      } else {
         Context context = this.context;
         holder = (RecyclerView.ViewHolder)(new CollocationSuitItemVH(context, parent, this.title));
      }

      return holder;
   }

   public CollocationAdapter(Context context, String title) {
      super(context);
      this.title = title;
   }
}
