/*
 * Runnable that shows the delete-success string as a toast, looking it up through the context of
 * the holder reached via its DeleteOtherReplyCallback.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class DeleteSuccessRunnable implements Runnable {
  final DeleteOtherReplyCallback outer;
  DeleteSuccessRunnable(DeleteOtherReplyCallback outer) { this.outer = outer; }
  @Override public void run() {
    ImageLoadUtils.showToast(outer.holder.mContext.getString(R.string.post_delete_success));
  }
}
