/*
 * Opens the sort page's advertisement link on a debounced click. It reads activity.storeImage when
 * the click happens, so it uses whatever image the users callback stored most recently.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsSortAdvertClickListener extends DebouncedClickListener {
    final GoodsSortActivity activity;

    GoodsSortAdvertClickListener(GoodsSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(activity.storeImage.link, activity, true);
    }
}
