/*
 * Click listener whose onDebouncedClick is empty, so a click has no effect here.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

public final class NoOpViewClickListener extends DebouncedClickListener {
    NoOpViewClickListener() {
    }

    @Override
    public void onDebouncedClick(View v) {
    }
}
