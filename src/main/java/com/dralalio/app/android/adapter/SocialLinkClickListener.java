/*
 * Opens a social content entry's link when the row's click area is tapped, taking context from the
 * adapter. Because it extends DebouncedClickListener, it receives clicks through onDebouncedClick
 * rather than onClick.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SocialLinkClickListener extends DebouncedClickListener {
    final SocialContentAdapter adapter;
    final CYZSUser.SocialContent content;

    SocialLinkClickListener(SocialContentAdapter adapter, CYZSUser.SocialContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(content.link, adapter.context, true);

    }
}
