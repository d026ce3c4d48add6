package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.PageCountListener;

/**
 * Ignores page changes, since onPageChanged has an empty body.
 */
class CyzsSizeChangeListener implements PageCountListener {

    final CyzsWebActivity activity;

    CyzsSizeChangeListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int currentPage, int totalPage) {
    }
}
