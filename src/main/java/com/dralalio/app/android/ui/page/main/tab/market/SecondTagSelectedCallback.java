/*
 * Stores the entry picked in the minute dialog as the fragment's preview minute. It does not
 * reload anything; the date callback reads this value later when it builds the date-time.
 */
package com.dralalio.app.android.ui.page.main.tab.market;

import com.dralalio.app.android.kotlin.ItemSelectCallback;

public final class SecondTagSelectedCallback implements ItemSelectCallback {
    final SecondTagClickListener parent;

    SecondTagSelectedCallback(SecondTagClickListener listener) {
        this.parent = listener;
    }

    @Override
    public void onItemSelected(String value) {
        MarketTabFragment.setPreviewMinute(this.parent.fragment, value);
    }
}
