/*
 * Opens a price mark's link on tap and then reports the click, as the plain link listener does.
 * The difference is that the link is first passed through appendSourceParams together with the
 * mark's index and linkArg.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.stylist.MarkList;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class PriceMarkTrackListener implements View.OnClickListener{

  final StyListPriceMarkLay markLay;

  final MarkList markList;

  /**
   * Used only to build the opened link. The statistics call below still sends its fixed code, not
   * this index.
   */
  final int index;

  final String linkArg;

  final String refer;

  PriceMarkTrackListener(StyListPriceMarkLay markLay, MarkList markList, int index,
      String linkArg, String refer){
    this.markLay = markLay;
    this.markList = markList;
    this.index = index;
    this.linkArg = linkArg;
    this.refer = refer;
  }

  @Override @Instrumented public void onClick(View v) {
    VdsAgent.onClick(this, v);
    DeepLinkRouter.openUri(StyListPriceMarkLay.appendSourceParams(markList.link, index,
        linkArg), markLay.context, true);
    if (markLay.callback != null) {
      markLay.callback.onResult("");
    } else {
      StatisticsController.getInstance(markLay.getContext())
          .statClickDefault(216, refer, "" + markList.goodsId);
    }
  }
}
