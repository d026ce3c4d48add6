/*
 * Click listener that passes the click to VdsAgent, hides the all-channel layout, and dismisses
 * the channel popup if the fragment has one.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;

/**
 * 收起频道选择窗口
 *
 */
final class HideChannelListener implements View.OnClickListener {
    final HomePageTabFragment fragment;

    HideChannelListener(HomePageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        RelativeLayout hView = (RelativeLayout) fragment.getViewById(R.id.allChannelLay);
        // Requires allChannelLay to be present in the fragment's view, because the result is not
        // null-checked.
        hView.setVisibility(View.GONE);
        PopupWindow channelPopup = HomePageTabFragment.getChannelPopup(fragment);
        if (channelPopup != null) {
            channelPopup.dismiss();
        }
    }
}
