/*
 * Keeps one shared ArticleSearchRequest, created when the class is initialized.
 */
package com.dralalio.app.android.ui.page.search.dynamic.presenter;

public final class RequestHolder {

    public static final ArticleSearchRequest instance;

    static {
        instance = new ArticleSearchRequest(null);
    }
}
