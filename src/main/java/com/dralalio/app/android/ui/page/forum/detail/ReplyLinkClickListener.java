package com.dralalio.app.android.ui.page.forum.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Routes the reply's link through UriRouter, with the same arguments that image links use.
 */
class ReplyLinkClickListener extends SafeClickListener {

    final ForumPostDetailAdapter adapter;
    final CYZSPostReply.ReplyLink link;

    ReplyLinkClickListener(ForumPostDetailAdapter a, CYZSPostReply.ReplyLink l) {
        adapter = a;
        link = l;
    }

    @Override
    public void onSafeClick(View v) {
        UriRouter.routeSimple(link.link, adapter.context, true);
    }
}
