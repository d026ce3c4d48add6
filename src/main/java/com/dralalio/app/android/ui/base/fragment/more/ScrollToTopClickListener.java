/*
 * Debounced click handler for the top button that jumps the list to the first item and hides the
 * button again through scrollToTop.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ScrollToTopClickListener extends DebouncedClickListener{
    final BaseRecyclerFragment fragment;

    ScrollToTopClickListener(BaseRecyclerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.fragment.scrollToTop();
    }
}
