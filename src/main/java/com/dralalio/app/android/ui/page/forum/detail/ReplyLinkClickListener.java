/*
 * Click handler for a link inside a reply. It opens the link's URI through DeepLinkRouter with the
 * adapter's context, passing true as the third argument just as ImageLinkClickListener does.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import com.dralalio.app.android.bean.CYZSPostReply$ReplyLink;
class ReplyLinkClickListener extends DebouncedClickListener {

    final ForumPostDetailAdapter adapter;
    final CYZSPostReply$ReplyLink link;

    ReplyLinkClickListener(ForumPostDetailAdapter a, CYZSPostReply$ReplyLink l) {
        adapter = a;
        link = l;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(link.link, adapter.context, true);
    }
}
