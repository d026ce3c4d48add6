/*
 * Share result callback built by ShareWeixinListener2; both its success and cancel handlers do
 * nothing with the result.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import com.dralalio.app.android.click.ShareCallback;

class ShareWeixinCallback implements ShareCallback {

  final ShareWeixinListener2 owner;

  ShareWeixinCallback(ShareWeixinListener2 owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess() {

  }

  @Override
  public void onCancel() {

  }

}
