/*
 * Debounced click handler that opens one reply link, captured at construction, through the
 * deep-link router with the holder's context; the true flag is passed as given.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.view.View;

import com.dralalio.app.android.bean.CYZSPostReply$ReplyLink;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ReplyLinkClickListener extends DebouncedClickListener {
  final CommentPostVH holder;
  final CYZSPostReply$ReplyLink link;
  ReplyLinkClickListener(CommentPostVH holder, CYZSPostReply$ReplyLink link) {
    this.holder = holder;
    this.link = link;
  }

  @Override
  public void onDebouncedClick(View v) {
    DeepLinkRouter.openUri(link.link, holder.mContext, true);
  }
}
