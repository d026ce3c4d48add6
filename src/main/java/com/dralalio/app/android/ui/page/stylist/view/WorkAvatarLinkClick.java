/*
 * Handles a tap on a work item's author avatar link by routing the avatar link, or by opening a
 * personal page when it is empty.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

class WorkAvatarLinkClick implements View.OnClickListener {

   final StyListWorkItem item;

   WorkAvatarLinkClick(StyListWorkItem item) {
      this.item = item;
   }

   @Override
   public void onClick(View v) {
      // Null or empty links take the ProfileNavigator branch. The work's user id is passed as a
      // string, along with its user type.
      if (TextUtils.isEmpty(item.work.avatarLink)){
         ProfileNavigator.openPersonalPage(item.context, item.work.avatarLink, String.valueOf(item.work.userId),0,false,3,item.work.userType);
      }else{
         DeepLinkRouter.openUri(item.work.avatarLink, item.context, true);
      }
   }
}
