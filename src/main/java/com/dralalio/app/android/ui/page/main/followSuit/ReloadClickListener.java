/*
 * Click listener for the retry button: it hides the error layout and starts a refresh that shows
 * the loading indicator.
 */
package com.dralalio.app.android.ui.page.main.followSuit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 重试点击事件
 */
class ReloadClickListener extends DebouncedClickListener {
    final FollowSuitFragment fragment;

    ReloadClickListener(FollowSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.requestBadLayout.setVisibility(View.GONE);
        fragment.refresh(true);
    }
}
