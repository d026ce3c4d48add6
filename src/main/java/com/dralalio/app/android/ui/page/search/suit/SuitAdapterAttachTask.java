/*
 * Runnable that, when run, puts the fragment's history adapter on its list view, so it has to run
 * on the UI thread where view calls are allowed.
 */
package com.dralalio.app.android.ui.page.search.suit;

class SuitAdapterAttachTask implements Runnable
{
    final SearchSuitFragment fragment;

    SuitAdapterAttachTask(final SearchSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.listView.setAdapter(this.fragment.historyAdapter);
    }
}
