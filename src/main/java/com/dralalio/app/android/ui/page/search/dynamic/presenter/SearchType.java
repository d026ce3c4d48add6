/*
 * Enumerates the two search modes, DEFAULT and SEARCH.
 */
package com.dralalio.app.android.ui.page.search.dynamic.presenter;

public enum SearchType {

    /**
     * 默认类型
     */
    DEFAULT,

    /**
     * 搜索类型
     */
    SEARCH
}
