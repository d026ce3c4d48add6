/*
 * Opens the detail page for a tapped post, passing its thread id and "0" as the second argument.
 */
package com.dralalio.app.android.ui.page.user.forum;

import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

class PostItemClickListener implements AdapterView.OnItemClickListener {

    final ForumPostListAdapter adapter;
    final SwipeMenuListView listView;

    PostItemClickListener(ForumPostListAdapter adapter, SwipeMenuListView listView) {
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // List positions count header views but adapter positions do not. With one header, a tap
        // at list position 3 reads adapter item 2.
        position = position - listView.getHeaderViewsCount();
        CYZSPost post = (CYZSPost) adapter.getItem(position);
        // If no post comes back for that index, nothing happens.
        if (post != null) {
            ForumPostDetailActivity.start(adapter.context, post.threadId, "0");
        }
    }
}
