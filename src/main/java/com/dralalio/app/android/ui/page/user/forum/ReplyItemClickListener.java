/*
 * Opens the detail page of the thread that a tapped reply belongs to, passing the reply's id along
 * with the thread id.
 */
package com.dralalio.app.android.ui.page.user.forum;

import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {

    final ReplyListAdapter adapter;
    final SwipeMenuListView listView;

    ReplyItemClickListener(ReplyListAdapter adapter, SwipeMenuListView listView) {
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Header views shift list positions. With two headers, a tap at list position 5 maps to
        // adapter item 3.
        position = position - listView.getHeaderViewsCount();
        CYZSReply reply = (CYZSReply) adapter.getItem(position);
        if (reply != null) {
            // reply.thread must be non-null here, because its threadId is read.
            ForumPostDetailActivity.start(adapter.context, reply.thread.threadId, reply.replyId);
        }
    }
}
