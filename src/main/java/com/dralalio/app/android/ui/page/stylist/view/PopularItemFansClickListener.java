/*
 * Handles a tap on one fan's avatar under a popular work item. It uses that fan's own link, id and
 * type, and borrows the item's context for navigation.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

class PopularItemFansClickListener implements View.OnClickListener{

  final StyListPopularWorkItem workItem;

  /**
   * Fixed at construction, so this listener always acts for the same fan entry.
   */
  final StyListWork.Fans fans;

  PopularItemFansClickListener(StyListPopularWorkItem workItem, StyListWork.Fans fans){
    this.workItem = workItem;
    this.fans = fans;
  }

  @Override @Instrumented public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Same rule as the author avatar: an empty link goes to the profile page by userId, and any
    // other link is opened as a deep link.
    if (TextUtils.isEmpty(fans.avatarLink)) {
      ProfileNavigator.openPersonalPage(workItem.context, fans.avatarLink,
          String.valueOf(fans.userId), 0, false, 3,
          fans.userType);
    } else {
      DeepLinkRouter.openUri(fans.avatarLink, workItem.context, true);
    }
  }
}
