/*
 * Debounced click handler that opens the image's link through DeepLinkRouter.
 */
package com.dralalio.app.android.ui.page.search.topics.vh;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class ImageLinkClickListener extends DebouncedClickListener {
    final CYZSImage image;
    final View view;

    @Override
    public void onDebouncedClick(View view) {
        // Uses the context of the view given at construction, not the clicked view.
        DeepLinkRouter.openUri(this.image.link, this.view.getContext(), true);
    }

    ImageLinkClickListener(CYZSImage image, View view) {
        this.image = image;
        this.view = view;
    }
}
