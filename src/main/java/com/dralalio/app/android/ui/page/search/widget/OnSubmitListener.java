/*
 * Callback with a single no-argument method, onSubmit.
 */
package com.dralalio.app.android.ui.page.search.widget;

public interface OnSubmitListener {
    public void onSubmit();
}
