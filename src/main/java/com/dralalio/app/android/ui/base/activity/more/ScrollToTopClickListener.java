/*
 * Debounced click on the back-to-top button; it jumps the list to position 0 and hides the button.
 */
package com.dralalio.app.android.ui.base.activity.more;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ScrollToTopClickListener extends DebouncedClickListener {

    ScrollToTopClickListener(BaseRecyclerActivity host)
    {
        this.activity = host;
    }

	final BaseRecyclerActivity activity;

    @Override
    public void onDebouncedClick(View view)
    {
        this.activity.scrollToTop();
    }

}
