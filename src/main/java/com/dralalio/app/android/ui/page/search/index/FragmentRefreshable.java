/*
 * Callback that FragmentRefreshTask invokes to make a search fragment reload its content.
 */
package com.dralalio.app.android.ui.page.search.index;

public interface FragmentRefreshable {
    void refresh();
}
