/*
 * Forwards a click to CommentAdapter.onReplyClick after VdsAgent has seen it. It passes the
 * holder's goodsLayout view and the position captured when the listener was built.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ImageItemClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    final CommentHolder item;
    final int position;

    ImageItemClickListener(CommentAdapter owner, CommentHolder item, int position) {

        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        owner.onReplyClick(item.goodsLayout, position);
    }
}
