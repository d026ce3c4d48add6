/*
 * Debounced click listener that asks the item fragment's listener to enter fullscreen.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class AtlasItemClickListener extends DebouncedClickListener {

    final AtlasItemFragment fragment;

    AtlasItemClickListener(AtlasItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Skipped when no listener is set, so a click on an unbound item does nothing.
        if (fragment.listener != null) {
            fragment.listener.onEnterFullscreen();
        }
    }
}
