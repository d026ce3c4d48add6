/*
 * Sends a collect or uncollect request for the item's article when clicked, and hands the reply to
 * CollectCallback, which updates the model.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.dralalio.app.android.kotlin.article.ArticleApi;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;

public final class CollectClickListener extends DebouncedClickListener {
    @Override
    public void onDebouncedClick(View v) {
        // The flag asks for the opposite of the current state (true when not yet collected); the
        // model is not touched here, so a failed request leaves it unchanged.
        ArticleApi.api.collectArticle(this.model.getArticleId(), this.model.getIsCollected() == 0).subscribe((rx.Observer)(new CollectCallback(this, v)));
    }

    CollectClickListener(View view, BloggerDynamicNewVH holder, BloggerContentModel model) {
        this.view = view;
        this.holder = holder;
        this.model = model;
    }

    /**
     * Package-visible so CollectCallback can read the item view, holder and model.
     */
    final View view;
    final BloggerDynamicNewVH holder;
    final BloggerContentModel model;
}
