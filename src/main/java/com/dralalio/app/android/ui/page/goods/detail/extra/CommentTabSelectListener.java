/*
 * When the comment tab index changes, stores it as the request's page number, sets state 2 and
 * reloads through loadNewerData; the data accessor must be a CommentMoreRequest.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra;

import com.dralalio.app.android.ui.page.goods.detail.comment.CommentMoreRequest;
import com.dralalio.app.android.ui.page.goods.detail.widget.OnIndexChangedListener;

class CommentTabSelectListener implements OnIndexChangedListener {

    final GoodsCommentFragment fragment;

    CommentTabSelectListener(GoodsCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexChanged(int index) {
        ((CommentMoreRequest) fragment.dataAccessor).setPageNum(index);
        fragment.setState(2);
        fragment.loadNewerData();
    }
}
