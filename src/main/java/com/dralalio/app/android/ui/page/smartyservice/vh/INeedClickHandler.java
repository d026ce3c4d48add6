/*
 * Debounced click handler for an INeedVH row; it reads the holder's listener at click time, so a
 * listener set after findView still receives clicks, and while it is null clicks are ignored.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class INeedClickHandler extends DebouncedClickListener {

    final INeedVH vh;

    INeedClickHandler(INeedVH vh) {
        this.vh = vh;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (vh.iNeedClickListener != null) {
            vh.iNeedClickListener.onNeedClick(vh);
        }
    }
}
