/*
 * Holds the single shared CollectArticleApi instance that CollectArticlePresenter fetches through.
 */
package com.dralalio.app.android.ui.page.user.collect.article.api;

public final class CollectArticleApiHolder {

    public final static CollectArticleApi api = new CollectArticleApi(null);

}
