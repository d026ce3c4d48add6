/*
 * Opens StyWorkDetailActivity for a work in a StyMyWorkItemView, always using the overload that
 * takes the list index and page name. Those values and the work's user and work ids are captured
 * when the listener is created.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

/**
 * 作品
 */
class WorkClickListener implements View.OnClickListener {

    final StyMyWorkItemView view;
    final StyListWork work;
    final int index;
    final String pageName;

    WorkClickListener(StyMyWorkItemView view, StyListWork work, int index, String pageName) {
        this.view = view;
        this.work = work;
        this.index = index;
        this.pageName = pageName;
    }

    @Override
    public void onClick(View v) {
        StyWorkDetailActivity.start(view.getContext(), work.userId, work.workId, index, pageName);
    }

}
