/*
 * Click on one tag of the report tag grid, with its row, column and tag group fixed at
 * construction. The click is first reported to the GrowingIO agent, then the activity selects that
 * tab and fills its items for the group's type.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.collocation.report.ReportTagGroup;

class ReportTagClickListener implements View.OnClickListener {

    final CollocationResultActivity activity;
    final int row,column;
    final ReportTagGroup reportItem;

    ReportTagClickListener(CollocationResultActivity activity,int row,int column,ReportTagGroup reportTag) {
        this.activity = activity;
        this.row = row;
        this.column = column;
        this.reportItem = reportTag;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.selectTab(row, column);
        activity.fillItems(reportItem.groupType);

    }
}
