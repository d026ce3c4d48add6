/*
 * Long-press handler that copies the holder's current reply text to the clipboard through the
 * application base context, then shows a short confirmation toast.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.view.View;
import android.widget.Toast;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.AndroidUtils;

class CopyContentLongClickListener implements View.OnLongClickListener {
  final CommentPostVH holder;
  CopyContentLongClickListener(CommentPostVH holder) { this.holder = holder; }

  @Override public boolean onLongClick(View v) {
    AndroidUtils.copyToClipboard(AppContext.baseContext, holder.data.content);
    ImageLoadUtils.showToastDuration("已复制", Toast.LENGTH_SHORT);
    // Returning false reports the long press as not consumed.
    return false;
  }
}
