/*
 * Tab listener for the goods comment list. When the tab changes, it stores the tab index as the
 * request's page number, sets the activity state to 2 and refreshes the data.
 */
package com.dralalio.app.android.ui.page.goods.comment;

import com.dralalio.app.android.ui.page.goods.detail.comment.CommentMoreRequest;
import com.dralalio.app.android.ui.page.goods.detail.widget.OnIndexChangedListener;

class CommentTabListener implements OnIndexChangedListener {

    final GoodBuyCommentListActivity activity;

    CommentTabListener(GoodBuyCommentListActivity goodBuyCommentListActivity) {
        activity = goodBuyCommentListActivity;
    }

    @Override
    public void onIndexChanged(int index) {
        ((CommentMoreRequest) activity.dataModel).setPageNum(index);
        activity.setState(2);
        activity.refreshData();
    }
}
