/*
 * Opens StyWorkDetailActivity for the tapped popular work, and does nothing while no work is
 * bound.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

/**
 * 标签类型点击
 */
class PopularWorkDetailClickListener implements View.OnClickListener {

    final StyListPopularWorkItem item;

    PopularWorkDetailClickListener(StyListPopularWorkItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (null != item.work) {
            // A positive markIndex selects the overload that also passes markIndex and markTag.
            // Zero or a negative value opens the detail with only the user and work ids.
            if (item.markIndex > 0)
                StyWorkDetailActivity.start(item.getContext(), item.work.userId, item.work.workId, item.markIndex, item.markTag);
            else
                StyWorkDetailActivity.start(item.getContext(), item.work.userId, item.work.workId);
        }
    }

}
