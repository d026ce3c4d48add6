/*
 * Click handler for a reply's like control. It passes the reply and the holder's moreLayout and
 * likeCountText views to the adapter's togglePraise, so the adapter can update those views for
 * this row.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.listener.DebouncedClickListener;

class ReplyLikeClickListener extends DebouncedClickListener {

    final ForumPostDetailAdapter adapter;
    final CYZSPostReply reply;
    final ReplyViewHolder holder;

    ReplyLikeClickListener(ForumPostDetailAdapter a, CYZSPostReply r, ReplyViewHolder i) {
        adapter = a;
        reply = r;
        holder = i;
    }

    @Override
    public void onDebouncedClick(View v) {
        adapter.togglePraise(reply, holder.moreLayout, holder.likeCountText);
    }
}
