/*
 * Dialog button handler for the reply-in-progress notice. It restarts the rotate animation on the
 * progress layout looked up with 2, if one is found, then dismisses the dialog.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.widget.PostProgressLayout;

class ReplyConfirmDialogListener implements DialogClickListener {
  final ReplyClickListener outer;
  ReplyConfirmDialogListener(ReplyClickListener outer) { this.outer = outer; }

  @Override
  public void onClick(CYZSAlertDialog dialog) {
    PostProgressLayout progressLayout = AppContext.instance.getPostProgressController().findProgressLayout(2);
    if (progressLayout != null) {
      progressLayout.startRotateAnimation();
    }
    // The dialog is dismissed even when no progress layout is found.
    dialog.dismiss();
  }
}
