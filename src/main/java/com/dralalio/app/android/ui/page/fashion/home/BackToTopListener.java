/*
 * Debounced click handler that jumps the fragment's feed list straight to its first item, with no
 * smooth-scroll animation.
 */
package com.dralalio.app.android.ui.page.fashion.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BackToTopListener extends DebouncedClickListener {
    final HomeFashionFragment fragment;

    BackToTopListener(HomeFashionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        fragment.recyclerView.scrollToPosition(0);
    }
}
