/*
 * Debounced tap handler for a reply row; it opens the forum post detail screen on the replied
 * thread.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;
import com.dralalio.common.util.StringUtils;

class ReplyItemClickListener extends DebouncedClickListener {
    final ContentReplyItemView itemView;
    final PersonalContentDetailModel model;

    ReplyItemClickListener(ContentReplyItemView itemView, PersonalContentDetailModel model) {
        this.itemView = itemView;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Both threadId, taken from model.thread, and replyId go through toPlainNumber. The reply
        // id fills the argument where post rows pass "0".
        ForumPostDetailActivity.start(itemView.getContext(), StringUtils.toPlainNumber(model.thread.threadId), StringUtils.toPlainNumber(model.replyId));
    }
}
