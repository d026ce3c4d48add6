/*
 * Opens the captured image's link with the adapter's context on a debounced tap. The behaviour
 * matches FollowImageAction, so either class can be bound to an image view.
 */
package com.dralalio.app.android.ui.page.main;

import android.view.View;

import com.dralalio.app.android.bean.CYZSFollowImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class FollowImageAction2 extends DebouncedClickListener {

    final FollowAdapter adapter;

    final CYZSFollowImage image;

    FollowImageAction2(FollowAdapter adapter, CYZSFollowImage image) {
        super();
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(image.link, adapter.context4, true);
    }
}
