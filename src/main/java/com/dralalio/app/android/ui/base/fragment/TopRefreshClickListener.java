/*
 * Debounced click handler that scrolls the fragment's stickyNavLayout to the top and then hides
 * the back-to-top button directly.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Scrolls back to the top and hides the top button.
 */
class TopRefreshClickListener extends DebouncedClickListener {
    final BaseTopViewPagerFragment fragment;

    TopRefreshClickListener(BaseTopViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.stickyNavLayout.scrollToTop();
        fragment.setBackToTopVisible(false);
    }
}
