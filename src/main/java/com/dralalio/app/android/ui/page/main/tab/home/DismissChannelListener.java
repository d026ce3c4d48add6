/*
 * Click listener that hides the all-channel layout and dismisses the fragment's channel popup if
 * one exists. The click is first passed to VdsAgent.onClick.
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
final class DismissChannelListener implements View.OnClickListener {
    final HomePageTabFragment fragment;

    DismissChannelListener(HomePageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        RelativeLayout channelLayout = (RelativeLayout) fragment.getViewById(R.id.allChannelLay);
        // The layout is used without a null check, so allChannelLay must be in the fragment's
        // view.
        channelLayout.setVisibility(View.GONE);
        PopupWindow popupWindow2 = HomePageTabFragment.getChannelPopup(fragment);
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
        }
    }
}
