/*
 * Gives instance-style access to the view type ids and the item limit, which SearchDynamicAdapter
 * holds as statics. Each getter returns the value of the matching static getter. The public
 * constructor ignores its Kotlin DefaultConstructorMarker, so SearchDynamicAdapter.TYPES is built
 * with null.
 */
package com.dralalio.app.android.ui.page.search.dynamic.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 搜索动态适配器的视图类型
 */
public final class DynamicViewTypes {

	private DynamicViewTypes() {
    }

    public DynamicViewTypes(DefaultConstructorMarker marker) {
        this();
    }

    public final int getTypeHistoryTopic() {
        return SearchDynamicAdapter.getTypeHistoryTopic();
    }

    public final int getTypeHistory() {
        return SearchDynamicAdapter.getTypeHistory();
    }

    public final int getTypeBlogger() {
        return SearchDynamicAdapter.getTypeBlogger();
    }

    public final int getTypeEmpty() {
        return SearchDynamicAdapter.getTypeEmpty();
    }

    public final int getTypeBloggerNew() {
        return SearchDynamicAdapter.getTypeBloggerNew();
    }

    public final int getMaxItems() {
        return SearchDynamicAdapter.getMaxItems();
    }
}
