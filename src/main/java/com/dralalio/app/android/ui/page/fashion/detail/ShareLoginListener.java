/*
 * Handles a debounced tap by sharing to platform "1" when an entry keyed 1 is present in the
 * account's oauth info, or by starting a login otherwise. The adapter supplies the context and
 * media id, and the held params are copied first so the edits below stay off the shared map.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

class ShareLoginListener extends DebouncedClickListener {

  final FashionDetailAdapter owner;

  final HashMap params;

  ShareLoginListener(FashionDetailAdapter owner, HashMap params) {
    this.owner = owner;
    this.params = params;
  }

  @Override
  public void onDebouncedClick(View view) {

    HashMap shareParams = ShareUtils.copyParams(params);

    shareParams.put("Share_Platform", "1");

    // Joins title and content with one space: title "A" and content "B" give "A B". A missing key
    // is concatenated as the text null.
    shareParams.put("content", (String) shareParams.get("title") + " "
        + (String) shareParams.get("content"));

    // not yet authorized for this platform: log in first
    if (AppContext.account.oauthInfo.indexOfKey(1) < 0) {
      LoginHelper.startLoginFull((BaseActivity) owner.context, 1, 3, 21, false,
          new OauthResultCallback(this), false);
    } else {
      // Only this branch passes the prepared copy on to be shared.
      ShareUtils.share((BaseActivity) owner.context, shareParams, 3, owner.mediaId,
          new FashionNoopListener(this));
    }

  }

}
