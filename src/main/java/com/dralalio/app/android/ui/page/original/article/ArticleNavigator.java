/*
 * Launches ArticleActivity with an article id, a list position and a keyboard flag as extras. It
 * also exposes getters and a setter that read or write values held in ArticleActivity.KEYS, and
 * goToPage takes its extra keys from those getters.
 */
package com.dralalio.app.android.ui.page.original.article;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.utils.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 文章页导航类
 */
public final class ArticleNavigator {

    private ArticleNavigator() {}

    /**
     * Writes the KEYS data-loaded flag, which isBarVisible reads back.
     */
    public final void setBarVisible(boolean visible) {
        ArticleActivity.KEYS.setDataLoaded(visible);
    }

    public final boolean isBarVisible() {
        return ArticleActivity.KEYS.isDataLoaded();
    }

    /**
     * Returns the KEYS menu dialog tag, not the article id extra key, and goToPage does not call
     * this getter.
     */
    public final String getExtraArticleIdKey() {
        return ArticleActivity.KEYS.getMenuDialogTag();
    }

    public final String getExtraPageKey() {
        return ArticleActivity.KEYS.getExtraArticleId();
    }

    public final String getExtraPositionKey() {
        return ArticleActivity.KEYS.getExtraLocation();
    }

    public final String getExtraFlagKey() {
        return ArticleActivity.KEYS.getExtraShowKeyboard();
    }

    /**
     * When context is null or articleId is null or empty, this only logs an error. Otherwise the
     * id goes under the KEYS extra article id key, the position under its location key and the
     * flag under its show-keyboard key.
     */
    public final void goToPage(Context context, String articleId, int position, boolean showKeyboard) {
        if (context != null && !TextUtils.isEmpty(articleId)) {
            Intent intent = new Intent(context, ArticleActivity.class);
            intent.putExtra(getExtraPageKey(), articleId);
            intent.putExtra(getExtraPositionKey(), position);
            intent.putExtra(getExtraFlagKey(), showKeyboard);
            context.startActivity(intent);
        } else
            LogUtil.error("ArticleActivity goToPage", new Throwable("articleId and context should not be null"));
    }

    /**
     * Bits in mask pick the defaults: bit 4 resets position to 0 and bit 8 resets showKeyboard to
     * false. For example, mask 12 with position 5 and true opens the page at position 0 without
     * the keyboard.
     */
    public static /* synthetic */ void goToPage$default(ArticleNavigator navigator, Context context, String articleId, int position, boolean showKeyboard, int mask, Object marker) {
        if ((mask & 4) != 0) position = 0;
        if ((mask & 8) != 0) showKeyboard = false;
        navigator.goToPage(context, articleId, position, showKeyboard);
    }

    /**
     * Public route to the private constructor; the marker argument is ignored.
     */
    public ArticleNavigator(DefaultConstructorMarker marker) {
        this();
    }
}
