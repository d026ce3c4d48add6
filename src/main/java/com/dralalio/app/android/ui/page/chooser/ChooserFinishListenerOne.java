/*
 * Callback that closes the share chooser screen however the action ends, since both confirm and
 * cancel call finish on it.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.listener.ActionCallback;

class ChooserFinishListenerOne implements ActionCallback {
    final CYZSShareViewChooser chooser;

    ChooserFinishListenerOne(CYZSShareViewChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onAction() {
        this.chooser.finish();
    }

    @Override
    public void onCancel() {
        this.chooser.finish();
    }
}
