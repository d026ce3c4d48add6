/*
 * Handles a tap on a price mark by first reporting the click and then opening the mark's link. The
 * report goes to the mark layout's callback when one is set, otherwise to the statistics
 * controller. Navigation goes to this listener's chosen-item callback when given, otherwise
 * straight to the deep-link router.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.stylist.MarkList;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.stylist.listener.OnItemChosenListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class PriceMarkClickListener implements View.OnClickListener{

  final StyListPriceMarkLay markLay;

  final int index;

  final String refer;

  final MarkList markList;

  /**
   * A separate callback from markLay.callback: this one decides navigation, while the layout's
   * decides reporting.
   */
  final OnItemChosenListener callback;

  PriceMarkClickListener(StyListPriceMarkLay markLay, int index, String refer, MarkList markList,
      OnItemChosenListener callback){
    this.markLay = markLay;
    this.index = index;
    this.refer = refer;
    this.markList = markList;
    this.callback = callback;
  }

  @Override @Instrumented public void onClick(View v) {
    VdsAgent.onClick(this, v);
    if (markLay.callback != null) {
      markLay.callback.onResult("");
    } else {
      // Statistics are recorded only when the layout has no callback, so each tap produces either
      // the callback or the statistics call, never both.
      StatisticsController.getInstance(markLay.getContext())
          .statClickDefault(index, refer, "" + markList.goodsId);
    }

    if (callback != null) {
      callback.onItemChosen(markList.link, 0x2A);
    } else {
      DeepLinkRouter.openUri(markList.link, markLay.context, true);
    }
  }
}
