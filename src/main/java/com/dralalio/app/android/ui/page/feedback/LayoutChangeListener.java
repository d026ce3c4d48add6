package com.dralalio.app.android.ui.page.feedback;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.RectCallback;

class LayoutChangeListener implements RectCallback {
    final FeedbackListActivity activity;

    LayoutChangeListener(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChanged(int x, int y, int oldx, int oldy) {
        LogUtil.debugFormat("feedback list current height is %d,old height is %d", y, oldy);
        // the first shrink of the layout gives the soft keyboard's height
        if (activity.uploadCount == 0 && oldy > y) {
            // uploadCount keeps the keyboard height in pixels and is set only while it is 0. For
            // example, a layout going from 1800 to 1100 stores 700.
            activity.uploadCount = oldy - y;
            activity.commentWidget.setKeyboardHeight(activity.uploadCount);
        }
        // Shrinking shows the panel and growing hides it. The 100 ms delay lets the layout settle
        // before heights are read.
        if (oldy > y) {
            activity.refreshListView.postDelayed(new ShowListRunnable(this), 100);
        } else {
            activity.refreshListView.postDelayed(new HideListRunnable(this), 100);
        }
    }
}
