/*
 * Listener set on the loading overlay; its click handler does nothing, so taps land on the overlay
 * instead of the page beneath.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class LoadingClickListener extends DebouncedClickListener {

    final LoadingHandler loadingHandler;

    LoadingClickListener(final LoadingHandler loadingHandler) {
        this.loadingHandler = loadingHandler;
    }

    @Override
    public void onDebouncedClick(View v) {
        //拦截点击，不做处理
    }

}
