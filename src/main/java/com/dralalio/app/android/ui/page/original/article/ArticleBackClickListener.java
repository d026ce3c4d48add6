/*
 * Click handler for the article page's back control: once the base class's debounce check lets a
 * click through, it hands the click to the activity's onBackPressed.
 */
package com.dralalio.app.android.ui.page.original.article;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 返回键监听
 */
public final class ArticleBackClickListener extends DebouncedClickListener {
    final ArticleActivity activity;

    ArticleBackClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onBackPressed();
    }
}
