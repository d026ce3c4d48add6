/*
 * Finishes the given SectionActivity on a click, with click debouncing inherited from
 * DebouncedClickListener.
 */
package com.dralalio.app.android.ui.page.section;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SectionBackListener extends DebouncedClickListener {

    final SectionActivity activity;

    SectionBackListener(SectionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDebouncedClick(View v) {
        activity.finish();
    }
}
