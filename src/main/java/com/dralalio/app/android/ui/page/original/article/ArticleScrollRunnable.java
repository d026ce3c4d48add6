/*
 * Runnable that shows the soft keyboard on the activity's comment input, then scrolls the recycler
 * view to the presenter's stored position. It performs the same two steps as ArticleFocusRunnable.
 */
package com.dralalio.app.android.ui.page.original.article;

import android.content.Context;

import com.dralalio.app.android.utils.ImageLoadUtils;

final class ArticleScrollRunnable implements Runnable {

    final ArticleActivity activity;

    ArticleScrollRunnable(ArticleActivity articleActivity){this.activity = articleActivity;}

    @Override
    public final void run() {
        ImageLoadUtils.showSoftInput((Context)activity, ArticleActivity.KEYS.getCommentInput(activity));
        ArticleActivity.KEYS.getRecyclerView(activity).scrollToPosition(ArticleActivity.KEYS.getPresenter(activity).getPosition());
    }

}
