/*
 * Debounced click handler that forwards the holder's current reply, its like layout and its like
 * text view to the holder's pariseForum method.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class LikeClickListener extends DebouncedClickListener {
  final CommentPostVH holder;
  LikeClickListener(CommentPostVH holder) { this.holder = holder; }

  @Override public void onDebouncedClick(View v) {
    holder.pariseForum(holder.data, holder.likeLay, holder.likeText);
  }
}
