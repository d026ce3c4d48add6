/*
 * Opens the detail screen for a work item when it is tapped, then tells the item's callback that
 * the action happened.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

class WorkDetailClick implements View.OnClickListener {

   final StyListWorkItem item;

   WorkDetailClick(StyListWorkItem item) {
      this.item = item;
   }

   @Override
   public void onClick(View v) {
      if (item.work != null) {
         // A positive sourceType picks the start overload that also passes sourceType and
         // sourceParam. Zero or a negative value uses the plain one.
         if(item.sourceType>0){
            StyWorkDetailActivity.start(item.getContext(), item.work.userId, item.work.workId, item.sourceType,item.sourceParam);
         }else{
            StyWorkDetailActivity.start(item.getContext(), item.work.userId, item.work.workId);
         }
         // Action 2 is reported only after the screen is started. A null work does nothing at all.
         if (item.callback != null) {
            item.callback.onAction(2);
         }
      }
   }
}
