/*
 * Reuses the AllIconVH binding for the "all" row of search results, then restyles it: category
 * text in color cyzs_N1_3 with the default typeface, and interception enabled on the inner list.
 */
package com.dralalio.app.android.ui.page.search.icon.vh;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.icon.all.model.IconListModel;
import com.dralalio.app.android.ui.page.icon.all.vh.AllIconVH;

/**
 * 搜索达人全部vh
 */

public final class SearchIconAllVH extends AllIconVH {

   @Override
   public void bindTo(IconListModel model, int position) {
      super.bindTo(model, position);
      // Restyling is skipped for a null model, after the base bind has already run with it.
      if (model != null) {
         this.getCategoryTextView().setTextColor(ContextCompat.getColor(this.mContext,R.color.cyzs_N1_3));
         this.getCategoryTextView().setTypeface(Typeface.DEFAULT);
         this.getRecyclerView().setInterceptEnabled(true);
      }

   }

   public SearchIconAllVH(Context mContext, ViewGroup parent) {
      super(mContext, parent);
   }
}
