/*
 * Opens the suits card banner link through the deep link router on a debounced click. The link is
 * read at click time, so dataSource and its banner must already be set.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SuitsCardLinkClickListener extends DebouncedClickListener {
    final SuitsCardActivity activity;

    SuitsCardLinkClickListener(SuitsCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(activity.dataSource.banner.link, activity, true);
    }
}
