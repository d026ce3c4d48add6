/*
 * Progress listener handed to the login flow started by ShareLoginListener; it keeps that owner
 * and ignores every progress report it receives.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import com.dralalio.app.android.utils.ProgressListener;

class OauthResultCallback implements ProgressListener {

  final ShareLoginListener owner;

  OauthResultCallback(ShareLoginListener owner) {
    this.owner = owner;
  }

  @Override
  public void onProgress(int current, int total) {}

}
