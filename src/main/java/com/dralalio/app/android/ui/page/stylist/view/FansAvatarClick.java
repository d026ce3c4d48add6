/*
 * Handles a tap on one fan's avatar in a popular work item. It reads the tapped fan and the item's
 * context and work, then either opens a deep link or falls back to a profile page.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

class FansAvatarClick implements View.OnClickListener {

   final StyListWork.Fans fans;

   final  StyListPopularWorkItem workItem;

   FansAvatarClick(StyListPopularWorkItem workItem, StyListWork.Fans fans) {
      this.workItem = workItem;
      this.fans = fans;
   }

   @Override
   public void onClick(View v) {
      // When the fan has no avatar link, the fallback opens a personal page using the work's own
      // avatar link, user id and user type, not the fan's data.
      if (TextUtils.isEmpty(fans.avatarLink)){
         ProfileNavigator.openPersonalPage(workItem.context, workItem.work.avatarLink, String.valueOf(workItem.work.userId),0,false,3,workItem.work.userType);
      }else{
         DeepLinkRouter.openUri(fans.avatarLink, workItem.context, true);
      }
   }
}
