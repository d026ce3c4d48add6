/*
 * Two modes for the topic search page, DEFAULT and SEARCH.
 */
package com.dralalio.app.android.ui.page.search.topics.presenter;

public enum SearchMode {
    DEFAULT,
    SEARCH
}
