/*
 * Debounced click listener whose click callback has an empty body, so taps have no effect.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

public final class NoopClickListener extends DebouncedClickListener {
    NoopClickListener() {
    }

    @Override
    public void onDebouncedClick(View view) {

    }
}
