/*
 * Opens a price mark's link on tap and then reports the click. The report goes to the mark
 * layout's callback when set, otherwise to the statistics controller with a fixed event code and
 * the mark's goodsId.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.stylist.MarkList;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class PriceMarkLinkListener implements View.OnClickListener{

  final StyListPriceMarkLay markLay;

  final MarkList markList;

  final String refer;

  PriceMarkLinkListener(StyListPriceMarkLay markLay, MarkList markList, String refer){
    this.markLay = markLay;
    this.markList = markList;
    this.refer = refer;
  }

  @Override @Instrumented public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Navigation runs before reporting, the reverse of the chosen-item listener, and no position
    // index is recorded here.
    DeepLinkRouter.openUri(markList.link, markLay.context, true);

    if (markLay.callback != null) {
      markLay.callback.onResult("");
    } else {
      StatisticsController.getInstance(markLay.getContext())
          .statClickDefault(216, refer, "" + markList.goodsId);
    }
  }
}
