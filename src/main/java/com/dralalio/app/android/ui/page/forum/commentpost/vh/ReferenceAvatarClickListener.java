/*
 * Debounced click handler that opens the personal page of the quoted reply's author.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.view.View;

import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class ReferenceAvatarClickListener extends DebouncedClickListener {
  final CommentPostVH holder;
  final CYZSPostReply reply;
  ReferenceAvatarClickListener(CommentPostVH holder, CYZSPostReply reply) {
    this.holder = holder;
    this.reply = reply;
  }

  @Override public void onDebouncedClick(View v) {
    // Avatar link and user id come from the holder's current data at click time, and the user type
    // comes from the reply captured at construction; 0 and false are passed as given.
    ProfileNavigator.openPersonalPage(holder.mContext, holder.data.referenceReply.avatarLink,
                                      holder.data.referenceReply.userId, 0, false, reply.referenceReply.userType);
  }
}
