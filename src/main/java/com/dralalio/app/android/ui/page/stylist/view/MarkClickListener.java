/*
 * Handles a tap on a price mark. It first reports the click, either through the layout's link
 * callback or through click statistics. It then hands the mark's link to a selection callback or
 * opens it as a deep link.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.dralalio.app.android.bean.stylist.MarkList;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.stylist.callback.MaterialSelectCallback;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MarkClickListener implements View.OnClickListener {

   /**
    * This selection callback is separate from lay.callback, which only handles reporting.
    */
   final MaterialSelectCallback callback;

   final int sourceId;

   final String pageName;

   final MarkList mark;

   final StyListPriceMarkLay lay;

   MarkClickListener(StyListPriceMarkLay lay, int sourceId, String pageName, MarkList mark,MaterialSelectCallback callback) {
      this.lay = lay;
      this.sourceId = sourceId;
      this.pageName = pageName;
      this.mark = mark;
      this.callback = callback;
   }

   @Override
   public void onClick(View v) {
      // If the layout has a link callback, it receives an empty string and no statistics are sent.
      // Otherwise the click is logged with sourceId, pageName and goodsId as a string.
      if (lay.callback != null) {
         lay.callback.onLinkClick("");
      } else {
         StatisticsController.getInstance(lay.getContext()).statClickDefault(sourceId,pageName, "" + mark.goodsId);
      }
      if(callback != null){
         // The link goes to the selection callback with the fixed value 42 instead of being opened
         // here.
         callback.onSelect(mark.link,42);
      }else {
         DeepLinkRouter.openUri(mark.link, lay.context, true);
      }
   }
}
