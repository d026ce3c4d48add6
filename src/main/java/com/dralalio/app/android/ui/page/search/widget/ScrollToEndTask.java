/*
 * Runnable that scrolls the SearchInputLay's tag scroller fully to its right edge, bringing the
 * last tags into view.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

class ScrollToEndTask implements Runnable {
    final SearchInputLay inputLay;

    ScrollToEndTask(SearchInputLay inputLay) {
        this.inputLay = inputLay;
    }

    @Override
    public void run() {
        inputLay.tagScroll.fullScroll(View.FOCUS_RIGHT);
    }
}
