/*
 * Callback through which the search pager passes a typed keyword into a page.
 */
package com.dralalio.app.android.ui.page.search.index;

public interface KeywordListener {
    void onKeywordChanged(String keyword);
}
