/*
 * Receives the suit-row adapter position of the option tapped on the summary card.
 */
package com.dralalio.app.android.ui.page.collocation.report;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position);
}
