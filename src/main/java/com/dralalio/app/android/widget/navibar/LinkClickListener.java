/*
 * Debounced click handler that opens one fixed url through DeepLinkRouter, using the navibar's
 * Context. NavibarView attaches one to its tip layout.
 */
package com.dralalio.app.android.widget.navibar;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LinkClickListener extends DebouncedClickListener {
    final NavibarView navibar;
    final String url;

    LinkClickListener(NavibarView navibar, String url) {
        this.navibar = navibar;
        this.url = url;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(url, navibar.getContext(), true);
    }
}
