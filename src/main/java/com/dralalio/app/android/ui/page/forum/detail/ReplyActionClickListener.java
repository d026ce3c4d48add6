package com.dralalio.app.android.ui.page.forum.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.click.SafeClickListener;

/**
 * Hands the reply to the adapter's confirmDelete; this listener holds no other state.
 */
class ReplyActionClickListener extends SafeClickListener {

    final ForumPostDetailAdapter adapter;
    final CYZSPostReply reply;

    ReplyActionClickListener(ForumPostDetailAdapter a, CYZSPostReply r) {
        adapter = a;
        reply = r;
    }

    @Override
    public void onSafeClick(View v) {
        adapter.confirmDelete(reply);
    }
}
