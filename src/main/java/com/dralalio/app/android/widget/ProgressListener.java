package com.dralalio.app.android.widget;

import com.dralalio.app.android.utils.PageCountListener;

class ProgressListener implements PageCountListener {

    final PostProgressLayout layout;

    ProgressListener(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPageChanged(int currentPage, int totalPages) {
        // Page changes are ignored; the print writes an empty string.
        System.out.print("");
    }
}
