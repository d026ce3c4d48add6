/*
 * Handles taps on the left option of a summary-card row.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class OptionClickListener extends DebouncedClickListener {
    final int position;
    final CollocationReportAdapter adapter;

    OptionClickListener(CollocationReportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.onSelectListener != null) {
            // Row 3 gives 3*2-1 = 5, the adapter position of the suit row for question index 4.
            adapter.onSelectListener.onOptionSelected(position * 2 - 1);
        }
    }
}
