/*
 * Closes the chooser from its back button.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;

class ExitClickListener extends DebouncedClickListener {

    final GoodsSizeChooserActivity activity;

    ExitClickListener(GoodsSizeChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {

        activity.finish();
        // This is called after finish so the close uses a fade-in with a slide out to the bottom,
        // the reverse of the entry set in startChooser.
        activity.overridePendingTransition(android.R.anim.fade_in, R.anim.anim_bottom_out);
    }
}
