/*
 * On a debounced tap of the load-more row under the goods comments, logs a tracking event and
 * opens the model's more-comments link through the deep-link router, using the load-more view's
 * context.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.bean.CommentMoreModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 点击加载更多评论
 *
 */
class MoreCommentClickListener extends DebouncedClickListener {

    final GoodsCommentLoadMoreView loadMoreView;
    final CommentMoreModel model;

    MoreCommentClickListener(GoodsCommentLoadMoreView loadMoreView, CommentMoreModel model) {
        this.loadMoreView = loadMoreView;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The event is recorded before navigation starts, whether or not the link opens.
        EventStats.trackEvent("goodsCommentList", "", "clickNavi");
        DeepLinkRouter.openUri(model.moreCommentLink, loadMoreView.context, true);
    }
}
