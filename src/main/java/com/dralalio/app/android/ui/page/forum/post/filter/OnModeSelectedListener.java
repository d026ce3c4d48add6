/*
 * Callback for a chosen EditMode; ModeChangeListener implements it with setMode.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

public interface OnModeSelectedListener {
    void onModeSelected(EditMode mode);
}
