/*
 * On click, it first reports the click to VdsAgent. It then shows a date picker on the fragment's
 * context, seeded with the fragment's current preview date and titled with a string resource. The
 * chosen date goes to a new DateSelectedCallback.
 */
package com.dralalio.app.android.ui.page.main.tab.market;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.kotlin.ContextExtensions;

final class DatePickerClickListener implements View.OnClickListener {
    final MarketTabFragment fragment;

    DatePickerClickListener(MarketTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        ContextExtensions.showDatePicker(this.fragment.getContext(), MarketTabFragment.getPreviewData(this.fragment), this.fragment.getContext().getString(2131231623), new DateSelectedCallback(this));
    }
}
