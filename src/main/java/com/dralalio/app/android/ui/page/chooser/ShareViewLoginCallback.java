/*
 * Login listener that keeps a reference to the share chooser but does nothing when a login
 * finishes.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.utils.AfterLoginListener;

class ShareViewLoginCallback implements AfterLoginListener {
    final CYZSShareViewChooser chooser;

    ShareViewLoginCallback(CYZSShareViewChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {
    }
}
