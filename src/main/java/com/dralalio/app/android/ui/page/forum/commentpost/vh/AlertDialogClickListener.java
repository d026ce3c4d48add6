/*
 * Debounced click handler that asks its view holder to show the alert dialog for whatever reply
 * the holder binds at click time.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class AlertDialogClickListener extends DebouncedClickListener {
  final CommentPostVH holder;
  AlertDialogClickListener(CommentPostVH holder) { this.holder = holder; }
  @Override public void onDebouncedClick(View v) {
    holder.showAlertDialog(holder.data);
  }
}
