/*
 * Runnable that toasts the delete-success string, looking it up through the context of the postVH
 * holder held by its DeleteReplyCallback owner.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class DeleteSuccessToast implements Runnable {
  final DeleteReplyCallback owner;
  DeleteSuccessToast(DeleteReplyCallback owner) { this.owner = owner; }
  @Override
  public void run() {
    ImageLoadUtils.showToast(owner.postVH.mContext.getString(R.string.post_delete_success));
  }
}
