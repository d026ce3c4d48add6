/*
 * On click, hides the activity's keeperTipView with GONE, so it also gives up its layout space. It
 * then records true under the choose-links key in AppSettings.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.listener.DebouncedClickListener;

class ChooseLinksTipListener
        extends DebouncedClickListener {
    final CyzsWebActivity activity;

    ChooseLinksTipListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.keeperTipView.setVisibility(View.GONE);
        AppSettings.getInstance().putBoolean("choose_links_from_taobao_keeper", true);
    }
}
