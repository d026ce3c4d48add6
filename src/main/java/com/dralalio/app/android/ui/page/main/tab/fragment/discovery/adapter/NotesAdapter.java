/*
 * Lists the images of one note. Each holder is a NotesSubVH built with the whole note model set at
 * construction, and view type is ignored.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.blogger.model.BloggerGoodsModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.NotesModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.NotesSubVH;

public final class NotesAdapter extends CYZSBaseAdapter<NotesModel.NotesImage> {
   /**
    * The same model reference is handed to every holder this adapter creates.
    */
   private NotesModel notesModel;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = this.context;
      return(RecyclerView.ViewHolder)(new NotesSubVH(context, parent, this.notesModel));
   }

   public NotesAdapter(Context context, NotesModel notesModel) {
      super(context);
      this.notesModel = notesModel;
   }
}
