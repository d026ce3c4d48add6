/*
 * Neutral-button handler for the delete dialog: calls deleteReply with lockUser true for the reply
 * captured when the dialog was built, then dismisses. The reply is fixed at construction, not read
 * from the holder.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSPostReply;

class DeleteAndLockListener implements DialogInterface.OnClickListener {
    final CommentPostVH postVH;
    final CYZSPostReply reply;

    DeleteAndLockListener(CommentPostVH commentPostVH, CYZSPostReply data) {
        this.postVH = commentPostVH;
        this.reply = data;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        postVH.deleteReply(reply, true);
        dialogInterface.dismiss();
    }
}
