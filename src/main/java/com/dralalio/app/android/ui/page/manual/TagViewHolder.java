/*
 * View holder for one tag. rootView is the item view itself, and ManualTagAdapter fills the label
 * and indicator fields after inflating the layout.
 */
package com.dralalio.app.android.ui.page.manual;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class  TagViewHolder extends RecyclerView.ViewHolder{

     public View rootView;
     public TextView labelView;
     public View indicatorView;

     public TagViewHolder(View itemView) {
          super(itemView);
          rootView = itemView;
     }
}
