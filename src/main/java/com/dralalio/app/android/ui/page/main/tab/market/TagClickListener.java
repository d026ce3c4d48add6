/*
 * On click, it first reports the click to VdsAgent. It then finds the index of the current preview
 * hour in the fragment's hour array and shows a single-choice dialog over that array with that
 * index preselected. The selection goes to a new TagSelectedCallback.
 */
package com.dralalio.app.android.ui.page.main.tab.market;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.kotlin.ContextExtensions;

final class TagClickListener implements View.OnClickListener {
    final MarketTabFragment fragment;

    TagClickListener(MarketTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // preselect the last entry matching the current hour
        int select = 0;
        int i = 0;
        // The comparison is case-sensitive. If no entry matches, select stays 0, so the first
        // entry is preselected. If entries repeat, the last matching index wins.
        for (String time : MarketTabFragment.getPreHourArray(this.fragment)) {
            int i2 = i + 1;
            if (kotlin.text.StringsKt.equals(time, MarketTabFragment.getPreviewHour(this.fragment), false)) {
                select = i;
            }
            i = i2;
        }
        ContextExtensions.showSingleChoiceDialog(this.fragment.getContext(), MarketTabFragment.getPreHourArray(this.fragment), select, new TagSelectedCallback(this));
    }
}
