/*
 * Connects the pull-to-refresh frame to the activity, allowing a pull only when PtrDefaultHandler
 * finds the content can be pulled down.
 */
package com.dralalio.app.android.ui.page.icon.goods;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class RelatedGoodsRefreshHandler implements PtrHandler {

   final RelatedGoodsActivity activity;


   RelatedGoodsRefreshHandler(RelatedGoodsActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
      return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
   }

   @Override
   public void onRefreshBegin(PtrFrameLayout frame) {
      // firstPage must be set before loadData so that it calls refresh instead of loadMore.
      RelatedGoodsActivity.setFirstPage(this.activity, true);
      this.activity.loadData();
   }
}
