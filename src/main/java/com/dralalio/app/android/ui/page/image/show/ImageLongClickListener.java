/*
 * Opens the action dialog on a long press. The dialog is created on first use and then reused. Its
 * code-recognition option is shown only when a QR code was decoded from the current image.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.ActionDialog;

class ImageLongClickListener implements View.OnLongClickListener {

    final ImageZoomViewerPager pager;

    ImageLongClickListener(ImageZoomViewerPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onLongClick(View v) {
        if (this.pager.actionDialog == null) {
            this.pager.actionDialog = new ActionDialog(this.pager, R.style.DialogFullScreen, this.pager);
        }
        this.pager.actionDialog.setCodeOptionVisible(!TextUtils.isEmpty(pager.recognizedCode));
        if (this.pager.actionDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) this.pager.actionDialog);
        } else {
            this.pager.actionDialog.show();
        }
        // Returning true consumes the long press, so no regular click follows.
        return true;
    }
}
