/*
 * On a debounced tap, drops any platform key from the params and shares them through the callback
 * form of ShareUtils, using the adapter's context and media id.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

class ShareNoPlatformListener extends DebouncedClickListener {

  final FashionDetailAdapter owner;

  final HashMap params;

  ShareNoPlatformListener(FashionDetailAdapter owner, HashMap params) {
    this.owner = owner;
    this.params = params;
  }

  @Override
  public void onDebouncedClick(View view) {

    // The key is removed from the map held by reference, not from a copy, so anyone else holding
    // this same map loses it too.
    params.remove("Share_Platform");

    ShareUtils.shareWithCallback((BaseActivity) owner.context, params, 3, owner.mediaId,
        new ShareNoPlatformCallback(this));

  }

}
