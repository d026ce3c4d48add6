/*
 * Open-or-closed callback; StickyNavLayout passes true once its header scrolls away.
 */
package com.dralalio.app.android.widget;

public interface OnToggleListener {
    void onToggle(boolean isOpen);
}
