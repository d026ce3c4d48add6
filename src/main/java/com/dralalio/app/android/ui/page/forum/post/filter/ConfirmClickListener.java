/*
 * A debounced click calls hideAnimation on the AddTagDialog. This listener does not dismiss the
 * dialog itself.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ConfirmClickListener extends DebouncedClickListener {

    final AddTagDialog dialog;

    ConfirmClickListener(AddTagDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.hideAnimation();
    }
}
