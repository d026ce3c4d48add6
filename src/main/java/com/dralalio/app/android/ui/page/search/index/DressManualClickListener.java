/*
 * Starts DressManualActivity from the fragment's host activity when the view is tapped; no other
 * fragment state is used.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.ui.page.fashion.dressmanual.DressManualActivity;

class DressManualClickListener implements View.OnClickListener {
    final SearchSuitWaterFallFragment fragment;

    DressManualClickListener(SearchSuitWaterFallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DressManualActivity.start(fragment.activity);
    }
}
