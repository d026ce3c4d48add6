/*
 * Click handler for one tab of a CollocationSuitStub. The tab's index, subIndex and report group
 * are fixed when the listener is built. Each click goes to VdsAgent first; then the stub selects
 * the tab and shows the items whose group type matches report.groupType.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.collocation.report.ReportTagGroup;

/**
 * Describe: 点击事件监听器
 */
class CollocationSuitStubClickListener implements View.OnClickListener {
    final ReportTagGroup report;
    final int index;
    final int subIndex;

    final CollocationSuitStub suitStub;

    CollocationSuitStubClickListener(CollocationSuitStub suitStub, int index, int subIndex, ReportTagGroup report) {
        this.suitStub = suitStub;
        this.index = index;
        this.subIndex = subIndex;
        this.report = report;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Selects the tab (subIndex is the tab count), then shows its group's items.
        suitStub.selectTab(index, subIndex);
        suitStub.showTabItems(report.groupType);
    }
}
