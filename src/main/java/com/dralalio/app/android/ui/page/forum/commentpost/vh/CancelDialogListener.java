/*
 * Negative-button handler for the delete dialog built in showAlertDialog. It passes the click to
 * VdsAgent.onClick and then only dismisses the dialog, so no request is sent.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final CommentPostVH postVH;

    CancelDialogListener(CommentPostVH commentPostVH) {
        this.postVH = commentPostVH;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        dialogInterface.dismiss();
    }
}
