/*
 * Opens a price mark's link when it is tapped, then reports the click through the layout's link
 * callback or through click statistics.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.dralalio.app.android.bean.stylist.MarkList;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MarkLinkClick implements View.OnClickListener {
   final MarkList mark;

   final String pageName;

   final StyListPriceMarkLay lay;

   MarkLinkClick(StyListPriceMarkLay lay, MarkList mark, String pageName) {
      this.lay = lay;
      this.mark = mark;
      this.pageName = pageName;
   }

   @Override
   public void onClick(View v) {
      // The link always opens first, before the click is reported.
      DeepLinkRouter.openUri(mark.link, lay.context, true);
      if(lay.callback != null){
         lay.callback.onLinkClick("");
      }else{
         // The source id is fixed at 216 here, and goodsId becomes a string through concatenation
         // with "".
         StatisticsController.getInstance(lay.getContext()).statClickDefault(216, pageName, "" + mark.goodsId);
      }
   }
}
