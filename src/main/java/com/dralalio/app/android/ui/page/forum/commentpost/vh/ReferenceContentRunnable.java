/*
 * Runnable that reads the laid-out line count of the quoted text and shows the expand toggle only
 * when the text has more than three lines. It applies the collapsed or expanded state stored on
 * the quoted reply. It then installs the listener that flips that state.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.utils.LogUtil;

class ReferenceContentRunnable implements Runnable {
  final CommentPostVH holder;
  final CYZSPostReply reply;
  ReferenceContentRunnable(CommentPostVH holder, CYZSPostReply reply) {
    this.holder = holder;
    this.reply = reply;
  }

  @Override public void run() {
    int lineCount = holder.refContent.getLineCount();
    LogUtil.debug("ForumPostDetailAdapter line:" + lineCount);
    holder.refOpenContent.setVisibility(lineCount > 3 ? View.VISIBLE : View.GONE);
    if (reply.referenceReply.isOpen) {
      holder.refContent.setMaxLines(Integer.MAX_VALUE);
      holder.refContent.setEllipsize(null);
      holder.refOpenContent.setText(R.string.retract_reference_content);
    } else {
      // Collapsed state caps the text at three lines with an end ellipsis, the same threshold used
      // for showing the toggle.
      holder.refContent.setMaxLines(3);
      holder.refContent.setEllipsize(TextUtils.TruncateAt.END);
      holder.refOpenContent.setText(R.string.open_reference_content);
    }
    // A new listener is set on each run and replaces any earlier one on the toggle view.
    holder.refOpenContent.setOnClickListener(new ReferenceToggleClickListener(this));
  }
}
