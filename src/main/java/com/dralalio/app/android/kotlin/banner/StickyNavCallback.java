/*
 * Marks the container as refreshing whenever its StickyNavLayout reports scroll progress, ignoring
 * the progress value.
 */
package com.dralalio.app.android.kotlin.banner;

import com.dralalio.app.android.widget.StickyNavListener;

final class StickyNavCallback implements StickyNavListener {
    StickyNavCallback(BloggerContainer container) {
        this.container = container;
    }

    @Override
    public final void onProgress(float progress) {
        container.setRefreshing(true);
    }

    final BloggerContainer container;
}
