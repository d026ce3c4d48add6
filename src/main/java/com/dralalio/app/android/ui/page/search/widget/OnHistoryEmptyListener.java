/*
 * Callback with no arguments, invoked by SearchEditorActionListener and TagRemoveClickListener
 * through SearchInputLay.listener.
 */
package com.dralalio.app.android.ui.page.search.widget;

public interface OnHistoryEmptyListener {
    void onHistoryEmpty();
}
