/*
 * Callback with a single no-argument method, onEmpty.
 */
package com.dralalio.app.android.ui.page.search.widget;

public interface OnTagsEmptyListener {
    public abstract void onEmpty();
}
