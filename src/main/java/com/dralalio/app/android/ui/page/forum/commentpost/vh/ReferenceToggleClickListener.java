/*
 * Debounced click handler for the quoted-text toggle. It switches the text between full length and
 * a three-line ellipsized preview and updates the toggle label. It also stores the new state on
 * the quoted reply, which ReferenceContentRunnable reads when it applies the state again.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;

class ReferenceToggleClickListener extends DebouncedClickListener {
  final ReferenceContentRunnable outer;
  ReferenceToggleClickListener(ReferenceContentRunnable outer) { this.outer = outer; }

  @Override public void onDebouncedClick(View v) {
    if (!outer.reply.referenceReply.isOpen) {
      outer.holder.refContent.setMaxLines(Integer.MAX_VALUE);
      outer.holder.refContent.setEllipsize(null);
      outer.holder.refOpenContent.setText(R.string.retract_reference_content);
      // Only expanding sends a statistics event; collapsing does not.
      StatisticsController
        .getInstance(outer.holder.mContext)
        .statClickSubType(148,
                          0, "", new ReferenceToggleStatCallback(this));
    } else {
      outer.holder.refContent.setMaxLines(3);
      outer.holder.refContent.setEllipsize(TextUtils.TruncateAt.END);
      outer.holder.refOpenContent.setText(R.string.open_reference_content);
    }
    // The flag is flipped after the views change, so the branch above tests the state from before
    // the tap.
    outer.reply.referenceReply.isOpen = !outer.reply.referenceReply.isOpen;
  }
}
