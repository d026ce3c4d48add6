/*
 * Opens a single-choice dialog of hours "0" to "23" when the preview hour field is tapped,
 * preselecting the navibar's current hour and sending the pick to its hour callback.
 */
package com.dralalio.app.android.ui.page.main.tab.home.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.kotlin.ContextExtensions;

final class PreviewHourClickListener implements View.OnClickListener {
    final HomePageNavibarView navibar;

    PreviewHourClickListener(HomePageNavibarView homePageNavibarView) {
        this.navibar = homePageNavibarView;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        String[] preHours = HomePageNavibarView.getPreHours(this.navibar);
        // last position whose value matches the current preview hour
        int selected = 0;
        int length = preHours.length;
        int index = 0;
        int position = 0;
        while (index < length) {
            String hour = preHours[index];
            int next = position + 1;
            // Case-sensitive match; for preview hour "7" the selection is 7, and a value not in
            // the list leaves it at 0.
            if (kotlin.text.StringsKt.equals(hour, this.navibar.getPreviewHour(), false)) {
                selected = position;
            }
            index++;
            position = next;
        }
        // Both getPreHours calls return the same lazy array, so the dialog shows exactly the list
        // just searched.
        ContextExtensions.showSingleChoiceDialog(this.navibar.getContext(), HomePageNavibarView.getPreHours(this.navibar), selected, this.navibar.getHourSelectListener());
    }
}
