package com.dralalio.app.android.ui.page.forum.post.filter;

import com.dralalio.app.android.utils.ImageLoadUtils;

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
        ImageLoadUtils.showSoftInput2(dialog.getActivity(), dialog.tagInput);
    }
}
