package com.dralalio.app.android.ui.page.forum.post.filter;

import com.dralalio.app.android.utils.ImageLoadUtils;

class ShowKeyboardRunnable implements Runnable {

    final AddTagDialog dialog;

    ShowKeyboardRunnable(AddTagDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Calls showSoftInput with the dialog's tagInput. getActivity() is null once the dialog is
     * detached.
     */
    @Override
    public void run() {
        ImageLoadUtils.showSoftInput(dialog.getActivity(), dialog.tagInput);
    }
}
