/*
 * Callback that receives the new position index whenever it changes.
 */
package com.dralalio.app.android.ui.page.fashion.list2;

public interface PositionListener {
    void onPositionChanged(int position);
}
