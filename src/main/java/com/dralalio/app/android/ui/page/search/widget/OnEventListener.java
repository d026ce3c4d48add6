/*
 * Callback with no arguments; TagRemoveClickListener fires it once the last tag is removed.
 */
package com.dralalio.app.android.ui.page.search.widget;

public interface OnEventListener {
    void onEvent();
}
