/*
 * On a debounced tap, hides the record tip view and stores true under a boolean AppSettings key,
 * so the dismissal outlasts this screen.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.listener.DebouncedClickListener;

class HideTaobaoTipClickListener extends DebouncedClickListener {

    final CyzsWebActivity activity;

    HideTaobaoTipClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.recordTipView.setVisibility(View.GONE);
        AppSettings.getInstance().putBoolean("choose_links_from_taobao_record", true);
    }
}
