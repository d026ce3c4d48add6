/*
 * Opens the author's page when the profile area of a popular work item is tapped, choosing between
 * the personal page and the author's avatar link.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

class PopularItemProfileListener implements View.OnClickListener{

  final StyListPopularWorkItem workItem;

  PopularItemProfileListener(StyListPopularWorkItem workItem){
    this.workItem = workItem;
  }

  @Override @Instrumented public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // An empty avatarLink opens the personal page by userId and userType. A non-empty one is
    // handed to the deep-link router instead.
    if (TextUtils.isEmpty(workItem.work.avatarLink)) {
      ProfileNavigator.openPersonalPage(workItem.context, workItem.work.avatarLink,
          String.valueOf(workItem.work.userId), 0, false, 3,
          workItem.work.userType);
    } else {
      DeepLinkRouter.openUri(workItem.work.avatarLink, workItem.context, true);
    }
  }
}
