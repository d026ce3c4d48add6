/*
 * Click handler for a reply's action control. It hands the stored reply to the adapter's
 * confirmDelete, which decides what happens next.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.listener.DebouncedClickListener;

class ReplyActionClickListener extends DebouncedClickListener {

    final ForumPostDetailAdapter adapter;
    final CYZSPostReply reply;

    ReplyActionClickListener(ForumPostDetailAdapter a, CYZSPostReply r) {
        adapter = a;
        reply = r;
    }

    @Override
    public void onDebouncedClick(View v) {
        adapter.confirmDelete(reply);
    }
}
