/*
 * Handles a debounced tap by opening the more link of the view holder's current category through
 * DeepLinkRouter, using the holder's context.
 */
package com.dralalio.app.android.ui.page.icon.all.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icon.all.model.IconListModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

public final class AllIconClickListener extends DebouncedClickListener {

   final AllIconVH viewHolder;


   AllIconClickListener(AllIconVH viewHolder) {
      this.viewHolder = viewHolder;
   }

   @Override
   public void onDebouncedClick(View v) {
      Intrinsics.checkParameterIsNotNull(v, "v");
      // The model is read at click time, not at construction, so the holder's current category is
      // used; with no model a null link is passed.
      IconListModel model = this.viewHolder.getIconListModel();
      String moreLink;
      if(model != null) {
         moreLink = model.getMoreLink();
      } else {
         moreLink = null;
      }

      DeepLinkRouter.openUri(moreLink, this.viewHolder.mContext, true);
   }
}
