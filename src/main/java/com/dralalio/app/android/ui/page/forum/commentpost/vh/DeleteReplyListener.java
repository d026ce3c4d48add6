/*
 * Positive-button handler for the delete dialog: calls deleteReply with lockUser false for the
 * reply captured when the dialog was built, then dismisses. Unlike the neutral button, it never
 * asks to lock the user.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSPostReply;

class DeleteReplyListener implements DialogInterface.OnClickListener {
    final CommentPostVH postVH;
    final CYZSPostReply reply;

    DeleteReplyListener(CommentPostVH commentPostVH, CYZSPostReply data) {
        this.postVH = commentPostVH;
        this.reply = data;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        postVH.deleteReply(reply, false);
        dialogInterface.dismiss();
    }
}
