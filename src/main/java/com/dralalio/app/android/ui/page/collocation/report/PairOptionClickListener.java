/*
 * Handles taps on the right option of a summary-card row. It does nothing when no listener is
 * registered.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class PairOptionClickListener extends DebouncedClickListener {
    final int position;
    final CollocationReportAdapter adapter;

    PairOptionClickListener(CollocationReportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.onSelectListener != null) {
            // Row 3 gives 6, the suit row for question index 5.
            adapter.onSelectListener.onOptionSelected(position * 2);
        }
    }
}
