/*
 * Runnable that makes the fragment's container visible; SuitQueryChangeTask sets the same
 * container to gone.
 */
package com.dralalio.app.android.ui.page.search.suit;

class SuitProgressShowTask implements Runnable
{
    final SearchSuitFragment fragment;

    SuitProgressShowTask(final SearchSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.container.setVisibility(0);
    }
}
