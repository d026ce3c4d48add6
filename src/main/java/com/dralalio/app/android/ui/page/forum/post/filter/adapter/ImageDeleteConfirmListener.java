/*
 * Carries out a confirmed deletion of one mark and updates the list and its anchor view.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.adapter;

import android.view.View;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.forum.post.filter.EditPhotoActivity;

class ImageDeleteConfirmListener implements DialogClickListener {
    final ImageDeleteClickListener listener;

    ImageDeleteConfirmListener(ImageDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        ((EditPhotoActivity) listener.adapter.context).getTagLayout().removeTag(listener.item);
        listener.adapter.notifyDataSetChanged();
        if (listener.adapter.getCount() == 0) {
            listener.adapter.anchorView.setVisibility(View.GONE);
        }
        dialog.dismiss();
    }
}
