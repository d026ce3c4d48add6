/*
 * Passes each page-change position from the recycler view's touch listener to
 * onScrollPositionChanged, which does nothing unless overridden.
 */
package com.dralalio.app.android.ui.base.activity.more;

import com.dralalio.app.android.widget.recycler.OnPageChangeListener;

class PositionListener implements OnPageChangeListener {

    PositionListener(BaseRecyclerActivity host)
    {
        this.activity = host;
    }

	final BaseRecyclerActivity activity;

    @Override
    public void onPageChanged(int position)
    {
        this.activity.onScrollPositionChanged(position);
    }

}
