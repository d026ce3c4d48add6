/*
 * Lifts the back-to-top button above the header slot by adding the slot's measured height to the
 * button's bottom margin. It is posted so that the height has been measured first.
 */
package com.dralalio.app.android.ui.base.activity.more;

import android.widget.FrameLayout;

class BottomMarginAdjuster implements Runnable {
    final BaseRecyclerActivity activity;

    BottomMarginAdjuster(BaseRecyclerActivity host, FrameLayout layout)
    {
        this.activity = host;
        this.layout = layout;
    }

	final FrameLayout layout;

    @Override
    public void run()
    {
        ((android.widget.RelativeLayout.LayoutParams)this.activity.backToTopView.getLayoutParams()).bottomMargin += this.layout.getMeasuredHeight();
    }

}
