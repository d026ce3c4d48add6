/*
 * On a long press, shows the holder's action dialog with its code option hidden, and returns true
 * so the press is consumed.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.ActionDialog;

class ImageLongClickListener implements View.OnLongClickListener {
    final PostNewImageVH holder;

    ImageLongClickListener(PostNewImageVH holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The dialog is built once, cached on the holder, and given the holder itself; later long
        // presses reuse it.
        if (holder.mImageDialog == null) {
            holder.mImageDialog = new ActionDialog(holder.mContext, R.style.cyzs_custom_dialog, holder);
        }

        holder.mImageDialog.setCodeOptionVisible(false);
        ActionDialog dialog = holder.mImageDialog;
        // If ActionDialog is a Dialog, it is shown through VdsAgent.showDialog; otherwise its own
        // show() is called.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        return true;
    }
}
