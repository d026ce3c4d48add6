/*
 * Two-value enum, DEFAULT then SEARCH, so DEFAULT has ordinal 0.
 */
package com.dralalio.app.android.ui.page.search.icon.presenter;

public enum SearchMode {
    DEFAULT,SEARCH
}
