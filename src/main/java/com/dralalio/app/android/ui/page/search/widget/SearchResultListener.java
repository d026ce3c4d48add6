/*
 * Receives a parsed search result object, or a failure with its message.
 */
package com.dralalio.app.android.ui.page.search.widget;

public interface SearchResultListener {
    void onResult(Object result);
    void onError(Throwable error, String message);
}
