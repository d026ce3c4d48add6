/*
 * Handles a tap on a work item's follow control. It reports a new follow to the item's callback,
 * then has the item rebind its follow state.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

class WorkFollowClick implements View.OnClickListener{

   final StyListWorkItem item;

   WorkFollowClick(StyListWorkItem item) {
      this.item = item;
   }

   @Override
   public void onClick(View v) {
      if(item.work != null){
         // Action 3 is sent only when the work is not followed yet. bindFollow runs in both cases.
         if(item.work.hasFollowed == 0){
            if (item.callback != null){
               item.callback.onAction(3);
            }
         }
         item.bindFollow();
      }
   }
}
