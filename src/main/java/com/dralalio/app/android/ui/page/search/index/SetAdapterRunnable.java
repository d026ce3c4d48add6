/*
 * Switches the fragment's list view to the keyword history adapter when run.
 */
package com.dralalio.app.android.ui.page.search.index;

class SetAdapterRunnable implements Runnable {
    final SearchSuitWaterFallFragment fragment;

    SetAdapterRunnable(SearchSuitWaterFallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setAdapter(fragment.historyAdapter);
    }
}
