/*
 * Runnable that submits keyword. It removes handler messages with what 6, searches the current
 * pager tab, closes an open drop-down, runs handleCustomLink and then sets submitting.
 */
package com.dralalio.app.android.ui.page.search.index;

class UpdateSuggestRunnable implements Runnable {
    final SearchActivity activity;
    final String keyword;

    UpdateSuggestRunnable(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        activity.handler.removeMessages(6);
        // Without a pagerFragment, only the message removal and the submitting flag take effect.
        if (activity.pagerFragment != null) {
            activity.pagerFragment.searchInCurrentTab(keyword);
            if (activity.searchInput.isPopupShowing()) {
                activity.searchInput.dismissDropDown();
            }
            activity.handleCustomLink();
        }
        activity.submitting = true;
    }
}
