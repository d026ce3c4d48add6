/*
 * Relays a tab tap from an issue row to the adapter's tab callback, which is read at tap time and
 * skipped when null.
 */
package com.dralalio.app.android.ui.page.forum.home;

class IssueItemListener implements TabSelectCallback {

    final ForumHomeAdapter adapter;

    IssueItemListener(ForumHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTabSelected(String tabName) {
        if (adapter.tabSelectCallback != null) {
            adapter.tabSelectCallback.onTabSelected(tabName);
        }
    }
}
