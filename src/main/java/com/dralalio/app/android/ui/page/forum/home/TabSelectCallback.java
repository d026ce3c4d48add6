/*
 * Receives the tab name chosen from a forum home item.
 */
package com.dralalio.app.android.ui.page.forum.home;

public interface TabSelectCallback {
    void onTabSelected(String tabName);
}
