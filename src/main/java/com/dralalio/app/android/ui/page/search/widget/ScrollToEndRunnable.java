/*
 * Scrolls the SearchInputLay's tag scroll view all the way to its right edge through
 * fullScroll(FOCUS_RIGHT).
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

class ScrollToEndRunnable implements Runnable {
    final SearchInputLay inputLayout;

    ScrollToEndRunnable(SearchInputLay inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void run() {
        inputLayout.tagScrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
