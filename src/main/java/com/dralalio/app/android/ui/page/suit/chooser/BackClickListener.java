/*
 * Closes the size chooser screen when the back control is clicked, dismissing it with a fade-in
 * for the screen underneath and a slide down for itself.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;

/**
* 标签: {@link com.dralalio.app.android.listener.SafeClickListener}
*/
class BackClickListener extends DebouncedClickListener {

    final GoodsSizeChooserActivity activity;

    BackClickListener(GoodsSizeChooserActivity goodsSizeChooserActivity) {
        this.activity = goodsSizeChooserActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.finish();
        // Must come right after finish so the exit animation applies to this close.
        activity.overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_to_bottom);
    }

}
