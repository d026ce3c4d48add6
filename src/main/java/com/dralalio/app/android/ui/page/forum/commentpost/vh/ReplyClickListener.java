/*
 * Debounced click handler for replying to a reply. A locked thread shows a toast, and a reply
 * already in progress shows a dialog. A context that is not a BaseActivity, or a failed login
 * check, sets AppContext.nForm and toasts. Only when none of these apply does it open the reply
 * editor with the quoted text.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ReplyClickListener extends DebouncedClickListener {
  final CommentPostVH holder;
  ReplyClickListener(CommentPostVH holder) { this.holder = holder; }

  @Override public void onDebouncedClick(View v) {
    if (holder.mIsLocked) {
      ImageLoadUtils.showResToast(R.string.closed_post);
    } else if (AppContext.instance.getPostProgressController().isReplyShown()) {
      /** 显示回帖正在进行*/
      ImageLoadUtils.createDialog(
        holder.mContext,
        3,
        R.drawable.post_dialog_bg,
        null,
        "您正在回帖,请稍后重试",
        null,
        "确定",
        null,
        new ReplyConfirmDialogListener(this)
      );
    } else if (holder.mContext instanceof BaseActivity
               && ((BaseActivity) holder.mContext).checkLogin()) {
      // Quoted text starts from the reply content and gains at most one marker per attachment
      // kind, in a fixed order: linkless images, linked images, a video with a cover image, then
      // links.
      StringBuilder content = new StringBuilder(holder.data.content);
      if (holder.data.images != null && holder.data.images.size() > 0) {
        // One image without a link is enough to add this marker once, however many there are.
        boolean existsImage = false;
        for (CYZSImage image : holder.data.images) {
          if (TextUtils.isEmpty(image.link)) {
            existsImage = true;
            break;
          }
        }
        if (existsImage) {
          content.append(" [图片]");
        }
      }
      if (holder.data.images != null && holder.data.images.size() > 0) {
        // Linked images get a separate marker, so a reply holding both kinds of image gets both
        // suffixes.
        boolean existsLink = false;
        for (CYZSImage image : holder.data.images) {
          if (!TextUtils.isEmpty(image.link)) {
            existsLink = true;
            break;
          }
        }
        if (existsLink) {
          content.append(" [图链]");
        }
      }
      // A video adds its marker only when its cover image string is non-empty.
      if (holder.data.video != null && !TextUtils.isEmpty(holder.data.video.image)) {
        content.append(" [视频]");
      }
      if (holder.data.links != null && holder.data.links.size() > 0) {
        content.append(" [链接]");
      }
      // The editor also receives the thread id, this reply's id and its author's name.
      PostActivity.startReply(
        holder.mContext, 2, content.toString(),
        holder.mThreadId, holder.data.replyId, holder.data.username
      );
    } else {
      // nForm is set to 2, the same value passed to startReply above.
      AppContext.nForm = 2;
      ImageLoadUtils.showToast("登录后才能回复哦");
    }
  }
}
