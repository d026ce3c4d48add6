/*
 * Handles a tap on a price mark whose link should carry its position and a source tag. It builds
 * the link with appended parameters and opens it. It then reports the click through the layout's
 * link callback or through statistics.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.dralalio.app.android.bean.stylist.MarkList;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MarkLinkParamClick implements View.OnClickListener {
   /**
    * The mark's position, which is added to the link together with source.
    */
   final int index;

   final MarkList mark;

   final String pageName;

   final String source;

   final StyListPriceMarkLay lay;

   MarkLinkParamClick(StyListPriceMarkLay lay, MarkList mark, int index, String source, String pageName) {
      this.lay = lay;
      this.mark = mark;
      this.index = index;
      this.source = source;
      this.pageName = pageName;
   }

   @Override
   public void onClick(View v) {
      // StringUtils.appendLinkParams adds index and source to mark.link before routing, so the
      // opened page gets those parameters.
      DeepLinkRouter.openUri(StringUtils.appendLinkParams(mark.link, index, source), lay.context, true);
      if (lay.callback != null) {
         // With a layout callback, statistics are skipped. Otherwise the fixed source id 216 is
         // logged.
         lay.callback.onLinkClick("");
      } else {
         StatisticsController.getInstance(lay.getContext()).statClickDefault(216, pageName, "" + mark.goodsId);
      }
   }
}
