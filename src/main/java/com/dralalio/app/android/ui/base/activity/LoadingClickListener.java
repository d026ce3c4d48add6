package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

class LoadingClickListener extends SafeClickListener {

    final LoadingHandler loadingHandler;

    LoadingClickListener(final LoadingHandler loadingHandler) {
        this.loadingHandler = loadingHandler;
    }

    /**
     * Left empty on purpose: this listener exists only so the loading view swallows taps.
     */
    @Override
    public void onSafeClick(View v) {
        //拦截点击，不做处理
    }

}
