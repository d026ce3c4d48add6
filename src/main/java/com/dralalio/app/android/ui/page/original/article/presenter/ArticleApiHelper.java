/*
 * Holds one shared ArticleApi instance as a static field, which the content presenter uses to send
 * article requests.
 */
package com.dralalio.app.android.ui.page.original.article.presenter;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 请求方法辅助类
 */
public final class ArticleApiHelper extends RequestManager {


    public static final ArticleApi companion = new ArticleApi((DefaultConstructorMarker)null);
}
