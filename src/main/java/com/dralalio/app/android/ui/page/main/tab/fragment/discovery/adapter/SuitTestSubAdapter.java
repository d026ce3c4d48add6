/*
 * Lists the images of a suit test. Every holder is a SuitTestSubVH built with the model set
 * through setSuitTestModel, and view type is ignored.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.blogger.model.BloggerGoodsModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitTestModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.SuitTestSubVH;

public final class SuitTestSubAdapter extends CYZSBaseAdapter<SuitTestModel.SuitImageModel> {
   /**
    * Null until setSuitTestModel is called. A holder takes the value current at its creation, so
    * set the model before the list creates holders; a later change does not reach holders already
    * built.
    */
   private SuitTestModel suitTestModel;

   public final void setSuitTestModel(SuitTestModel suitTestModel) {
      this.suitTestModel = suitTestModel;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = this.context;
      return(RecyclerView.ViewHolder)(new SuitTestSubVH(context, parent, this.suitTestModel));
   }

   public SuitTestSubAdapter(Context context) {
      super(context);
   }
}
