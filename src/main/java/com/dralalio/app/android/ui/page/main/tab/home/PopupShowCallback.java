/*
 * Refresh listener that shows the fragment's channel popup unless that popup already exists and is
 * showing.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.widget.PopupWindow;

import com.dralalio.app.android.widget.OnRefreshListener;

/**
 * 展示PopupWindow
 *
 */
final class PopupShowCallback implements OnRefreshListener {
    final HomePageTabFragment fragment;

    PopupShowCallback(HomePageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        PopupWindow channelPopup1 = HomePageTabFragment.getChannelPopup(this.fragment);
        // A missing popup goes straight to showChannelPopupFor. An existing popup is read again
        // before each step, and the method returns without showing anything if it is already
        // visible.
        if (channelPopup1 != null) {
            if (HomePageTabFragment.getChannelPopup(this.fragment) == null) {
                return;
            }

            PopupWindow channelPopup2 = HomePageTabFragment.getChannelPopup(this.fragment);
            if (channelPopup2 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            if (channelPopup2.isShowing()) {
                return;
            }
        }

        HomePageTabFragment.showChannelPopupFor(this.fragment);
    }
}
