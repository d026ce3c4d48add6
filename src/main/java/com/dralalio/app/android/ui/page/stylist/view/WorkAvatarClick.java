/*
 * Handles a tap on a work item's author avatar by opening the author's avatar link, or a personal
 * page when there is no link.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

class WorkAvatarClick implements View.OnClickListener{

   final StyListWorkItem item;

   WorkAvatarClick(StyListWorkItem item) {
      this.item = item;
   }

   @Override
   public void onClick(View v) {
      // An empty or null avatar link means the personal page is opened from the user id and type.
      // The 0, false and 3 arguments are fixed values.
      if (TextUtils.isEmpty(item.work.avatarLink)){
         ProfileNavigator.openPersonalPage(item.context, item.work.avatarLink, String.valueOf(item.work.userId),0,false,3,item.work.userType);
      }else{
         DeepLinkRouter.openUri(item.work.avatarLink, item.context, true);
      }
   }
}
