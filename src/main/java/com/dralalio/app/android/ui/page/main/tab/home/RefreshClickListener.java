/*
 * Debounced retry click that shows the state returned by getStateError and then requests the home
 * data again.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 点击刷新
 *
 */
public final class RefreshClickListener extends DebouncedClickListener {
    final HomePageTabFragment fragment;

    RefreshClickListener(HomePageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        HomePageTabFragment.showStateOf(fragment, HomePageTabFragment.getStateError(fragment));
        HomePageTabFragment.requestHomeDataFor(fragment);
    }
}
