/*
 * A progress listener bound to a share dialog whose onProgress ignores both values it receives.
 */
package com.dralalio.app.android.ui.page.goods.detail.share;

import com.dralalio.app.android.utils.ProgressListener;

class NoOpIntCallback implements ProgressListener {

    final ShareDialog dialog;

    NoOpIntCallback(ShareDialog shareDialog) {
        dialog = shareDialog;
    }

    @Override
    public void onProgress(int i, int j) {

    }
}
