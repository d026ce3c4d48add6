package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.widget.OnOffsetChangedListener;

/**
 * Refreshes the sticky state when the header offset changes.
 */
class TopSizeChangeListener implements OnOffsetChangedListener {
    final BaseTopViewPagerFragment fragment;

    TopSizeChangeListener(BaseTopViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(int headerMoved, int headerMeasured) {
        // Both offsets are ignored. The back-to-top button shows while the header is scrolled away.
        fragment.setBackToTopVisible(fragment.stickyNavLayout.isTopHidden());
    }
}
