/*
 * Retries loading a fashion topic on a debounced click: it hides the fragment's content, clears
 * loadStarted, then calls loadMedia.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class FashionTopicClickListener extends DebouncedClickListener {

    final FashionTopicDetailFragment fragment;

    FashionTopicClickListener(FashionTopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.contentLayout.setVisibility(View.GONE);
        fragment.loadStarted = false;
        fragment.loadMedia();
    }

}
