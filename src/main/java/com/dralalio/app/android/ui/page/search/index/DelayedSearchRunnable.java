/*
 * Runs a search in the owning SearchActivity, using the keyword held by the given
 * HotKeyClickListener.
 */
package com.dralalio.app.android.ui.page.search.index;

class DelayedSearchRunnable implements Runnable {
    final HotKeyClickListener parent;
    DelayedSearchRunnable(HotKeyClickListener parent) {
        this.parent = parent;
    }

    /**
     * Throws ClassCastException unless the owner's context is a SearchActivity.
     */
    @Override
    public void run() {
        ((SearchActivity)parent.owner.context).searchWithKeyword(parent.keyword);
    }
}
