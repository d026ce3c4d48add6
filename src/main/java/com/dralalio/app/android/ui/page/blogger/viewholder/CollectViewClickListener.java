/*
 * Sends the same collect toggle request as CollectClickListener, for a BloggerDynamicVH item, and
 * routes the reply to a LikeResultCallback built with this listener and the clicked view.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.dralalio.app.android.kotlin.article.ArticleApi;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;

public final class CollectViewClickListener extends DebouncedClickListener {
    @Override
    public void onDebouncedClick(View v) {
        // Requests collect when the current flag is 0 and uncollect otherwise; the model is not
        // changed here.
        ArticleApi.api.collectArticle(this.model.getArticleId(), this.model.getIsCollected() == 0).subscribe((rx.Observer)(new LikeResultCallback(this, v)));
    }

    CollectViewClickListener(View view, BloggerDynamicVH holder, BloggerContentModel model, View likeView) {
        this.view = view;
        this.holder = holder;
        this.model = model;
        this.likeView = likeView;
    }

    /**
     * The fields are package-visible and final, so the callback that receives this listener can
     * read them.
     */
    final View view;
    final BloggerDynamicVH holder;
    final BloggerContentModel model;
    final View likeView;
}
