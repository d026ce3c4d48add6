/*
 * Opens the order detail screen for the captured comment's orderId when the debounced click fires.
 * It uses the owning CommentAdapter's context and passes false as the third argument.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.detail.CYZSOrderDetailActivity;

class OrderClickListener extends DebouncedClickListener {
    final CommentAdapter owner;
    final CYZSComment comment;

    OrderClickListener(CommentAdapter owner, CYZSComment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onDebouncedClick(View v) {
        CYZSOrderDetailActivity.start(owner.context, comment.orderId, false);
    }
}
