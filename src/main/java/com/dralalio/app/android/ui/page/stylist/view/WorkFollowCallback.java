/*
 * Forwards a link-click event from a work item as action 1 to the item's callback, ignoring the
 * link text.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import com.dralalio.app.android.listener.LinkClickListener;

class WorkFollowCallback implements LinkClickListener<String> {

   final StyListWorkItem item;

   WorkFollowCallback(StyListWorkItem item) {
      this.item = item;
   }

   @Override
   public void onLinkClick(String link) {
      if (item.callback != null){
         item.callback.onAction(1);
      }
   }
}
