/*
 * On click, it first reports the click to VdsAgent. It then finds the index of the current preview
 * minute in the fragment's minute array and shows a single-choice dialog over that array with that
 * index preselected. The selection goes to a new SecondTagSelectedCallback.
 */
package com.dralalio.app.android.ui.page.main.tab.market;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.kotlin.ContextExtensions;

final class SecondTagClickListener implements View.OnClickListener {
    final MarketTabFragment fragment;

    SecondTagClickListener(MarketTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // preselect the last entry matching the current minute
        int select = 0;
        int i = 0;
        // The comparison is case-sensitive. If no entry matches, select stays 0, so the first
        // entry is preselected. If entries repeat, the last matching index wins.
        for (String minute : MarketTabFragment.getPreMinuteArray(this.fragment)) {
            int i2 = i + 1;
            if (kotlin.text.StringsKt.equals(minute, MarketTabFragment.getPreviewMinute(this.fragment), false)) {
                select = i;
            }
            i = i2;
        }
        ContextExtensions.showSingleChoiceDialog(this.fragment.getContext(), MarketTabFragment.getPreMinuteArray(this.fragment), select, new SecondTagSelectedCallback(this));
    }
}
