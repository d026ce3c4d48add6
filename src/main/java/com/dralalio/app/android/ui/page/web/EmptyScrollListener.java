package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.PageCountListener;

/**
 * Page-change events are accepted and ignored; both indices go unused.
 */
class EmptyScrollListener implements PageCountListener {
    final CyzsWebActivity activity;

    EmptyScrollListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int i, int j) {
    }
}
