/*
 * Confirm action for the "reply already in progress" dialog opened by ReplyClickListener. It looks
 * up the post progress layout under key 2, restarts its rotate animation if such a layout exists,
 * and always dismisses the dialog.
 */
package com.dralalio.app.android.ui.page.forum.commentpost;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.widget.PostProgressLayout;

class CancelPostListener implements DialogClickListener {
    final ReplyClickListener owner;

    CancelPostListener(ReplyClickListener replyclicklistener) {
        super();
        owner = replyclicklistener;
    }

    @Override
    public void onClick(CYZSAlertDialog cyzsalertdialog) {
        PostProgressLayout postprogresslayout = AppContext.instance.getPostProgressController().findProgressLayout(2);
        // A missing layout is not an error: the dialog is still dismissed below.
        if (postprogresslayout != null)
            postprogresslayout.startRotateAnimation();
        cyzsalertdialog.dismiss();
    }
}
