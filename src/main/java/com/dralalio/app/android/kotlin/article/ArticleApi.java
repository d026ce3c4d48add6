/*
 * Holds one ArticleApiService, built when the class is initialized, in the public static field
 * api.
 */
package com.dralalio.app.android.kotlin.article;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArticleApi {
    public static final com.dralalio.app.android.kotlin.article.ArticleApiService api = new com.dralalio.app.android.kotlin.article.ArticleApiService((DefaultConstructorMarker) null);
}
