/*
 * Clicking its view calls AboutActivity.downloadTestApk; as a DebouncedClickListener it gets
 * clicks through onDebouncedClick rather than onClick.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class AboutActivityViewClickHandler extends DebouncedClickListener {
    final AboutActivity activity;

    AboutActivityViewClickHandler(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.downloadTestApk();
    }
}
