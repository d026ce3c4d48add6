/*
 * Share result callback created by ShareNoPlatformListener; its success and cancel handlers take
 * no action on either outcome.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import com.dralalio.app.android.click.ShareCallback;

class ShareNoPlatformCallback implements ShareCallback {

  final ShareNoPlatformListener owner;

  ShareNoPlatformCallback(ShareNoPlatformListener owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess() {

  }

  @Override
  public void onCancel() {

  }

}
