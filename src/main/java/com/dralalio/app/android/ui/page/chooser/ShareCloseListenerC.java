/*
 * Share callback whose save and cancel paths both finish the owning chooser activity, leaving no
 * outcome that keeps the page open.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.click.ShareCallback;

class ShareCloseListenerC implements ShareCallback {
    final CYZSShareViewChooser owner;

    ShareCloseListenerC(CYZSShareViewChooser chooser) {
        this.owner = chooser;
    }

    @Override
    public void onSave() {
        this.owner.finish();
    }

    @Override
    public void onCancel() {
        this.owner.finish();
    }
}
