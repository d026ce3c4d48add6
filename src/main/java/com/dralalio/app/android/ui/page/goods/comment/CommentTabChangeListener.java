/*
 * Reloads the comment list when a new tab index is selected: the loader is switched to that index
 * first, then the activity's view state is changed and its data is reloaded.
 */
package com.dralalio.app.android.ui.page.goods.comment;

import com.dralalio.app.android.ui.page.goods.detail.loader.CommentListLoader;
import com.dralalio.app.android.ui.page.goods.detail.widget.OnIndexChangeListener;

class CommentTabChangeListener implements OnIndexChangeListener {
    final GoodBuyCommentListActivity activity;

    CommentTabChangeListener(GoodBuyCommentListActivity activity) {
        this.activity = activity;
    }

    /**
     * setPage must run before loadData so that the load uses the new index. If accessor is any
     * type other than CommentListLoader, the cast throws ClassCastException.
     */
    @Override
    public void onIndexChanged(int newIndex) {
        ((CommentListLoader) activity.accessor).setPage(newIndex);
        activity.setViewState(2);
        activity.loadData();
    }
}
