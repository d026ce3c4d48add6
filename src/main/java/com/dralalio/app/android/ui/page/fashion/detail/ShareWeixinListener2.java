package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

/**
 * Shares params after setting the platform key to "2".
 */
class ShareWeixinListener2 extends SafeClickListener {

  final FashionDetailAdapter owner;

  final HashMap params;

  ShareWeixinListener2(FashionDetailAdapter owner, HashMap params) {
    this.owner = owner;
    this.params = params;
  }

  @Override
  public void onClick(View view) {
    // Writes into the stored map, so the key stays set for every later click.
    params.put("Share_Platform", "2");
    ShareUtils.share((BaseActivity) owner.context, params, 3, owner.mediaId,
        new ShareWeixinCallback(this));
  }

}
