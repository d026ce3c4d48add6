/*
 * On a debounced tap, marks the params as platform "2" and shares them with the adapter's context
 * and media id.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

class ShareWeixinListener2 extends DebouncedClickListener {

  final FashionDetailAdapter owner;

  final HashMap params;

  ShareWeixinListener2(FashionDetailAdapter owner, HashMap params) {
    this.owner = owner;
    this.params = params;
  }

  @Override
  public void onDebouncedClick(View view) {
    // Written straight into the held map rather than a copy, so the key stays on that map after
    // the tap.
    params.put("Share_Platform", "2");
    ShareUtils.share((BaseActivity) owner.context, params, 3, owner.mediaId,
        new ShareWeixinCallback(this));
  }

}
