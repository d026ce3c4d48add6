package com.dralalio.app.android.ui.page.forum.post.filter;

import com.dralalio.app.android.utils.ImageUtils2;

class DialogKeyboardHider implements Runnable {

    final AddTagDialog dialog;

    DialogKeyboardHider(AddTagDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Calls showSoftInput2 with the dialog's tagInput. getActivity() is null once the dialog is
     * detached.
     */
    @Override
    public void run() {
        ImageUtils2.showSoftInput2(dialog.getActivity(), dialog.tagInput);
    }
}
