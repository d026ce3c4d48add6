package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.PageCountListener;

/**
 * Page-change events are accepted and ignored; both indices go unused.
 */
class EmptyScrollListenerB implements PageCountListener {
    final CyzsWebActivity activity;

    EmptyScrollListenerB(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int i, int j) {
    }
}
