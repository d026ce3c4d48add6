/*
 * Stores the entry picked in the hour dialog as the fragment's preview hour. It does not reload;
 * the date callback reads this value later when it builds the date-time.
 */
package com.dralalio.app.android.ui.page.main.tab.market;

import com.dralalio.app.android.kotlin.ItemSelectCallback;

public final class TagSelectedCallback implements ItemSelectCallback {
    final TagClickListener parent;

    TagSelectedCallback(TagClickListener listener) {
        this.parent = listener;
    }

    @Override
    public void onItemSelected(String value) {
        MarketTabFragment.setPreviewHour(this.parent.fragment, value);
    }
}
