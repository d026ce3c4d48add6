/*
 * Item click handler for the material group list on the work-creation page. Before the picker
 * dialog exists it shows a delayed loading state and loads the work detail instead; once the
 * dialog exists it shows it and selects the clicked position.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.ui.page.stylist.adapter.OnItemClickListener;

class WorkCreateTabSelectListener implements OnItemClickListener {
    final StyListWorkCreateActivity activity;

    WorkCreateTabSelectListener(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i, View view) {
        if (this.activity.shareDialog == null) {
            this.activity.showLoadingDelayed(true);
            this.activity.loadWorkDetail();
            return;
        }
        if (this.activity.shareDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) this.activity.shareDialog);
        } else {
            this.activity.shareDialog.show();
        }
        this.activity.shareDialog.selectPosition(i);
    }
}
