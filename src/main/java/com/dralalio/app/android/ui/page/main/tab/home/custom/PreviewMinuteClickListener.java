/*
 * Opens a single-choice dialog of minutes "0" to "59" when the preview minute field is tapped,
 * preselecting the navibar's current minute and sending the pick to its minute callback.
 */
package com.dralalio.app.android.ui.page.main.tab.home.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.kotlin.ContextExtensions;

final class PreviewMinuteClickListener implements View.OnClickListener {
    final HomePageNavibarView navibar;

    PreviewMinuteClickListener(HomePageNavibarView homePageNavibarView) {
        this.navibar = homePageNavibarView;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        String[] preMinutes = HomePageNavibarView.getPreMinutes(this.navibar);
        // last position whose value matches the current preview minute
        int selected = 0;
        int length = preMinutes.length;
        int index = 0;
        int position = 0;
        while (index < length) {
            String minute = preMinutes[index];
            int next = position + 1;
            // Case-sensitive match; for preview minute "30" the selection is 30, and a value not
            // in the list leaves it at 0.
            if (kotlin.text.StringsKt.equals(minute, this.navibar.getPreviewMinute(), false)) {
                selected = position;
            }
            index++;
            position = next;
        }
        // Both getPreMinutes calls return the same lazy array, so the dialog shows exactly the
        // list just searched.
        ContextExtensions.showSingleChoiceDialog(this.navibar.getContext(), HomePageNavibarView.getPreMinutes(this.navibar), selected, this.navibar.getMinuteSelectListener());
    }
}
