/*
 * Exposes the adapter's view type codes through instance getters, each reading the matching static
 * field of SearchIconAdapter, so values read here always match those the adapter compares against.
 */
package com.dralalio.app.android.ui.page.search.icon.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchIconViewTypes {

    private SearchIconViewTypes() {
    }

    public SearchIconViewTypes(DefaultConstructorMarker marker) {
        this();
    }

    public final int getHistoryType() {
        return SearchIconAdapter.getHistoryType();
    }

    public final int getAllType() {
        return SearchIconAdapter.getAllType();
    }

    public final int getItemType() {
        return SearchIconAdapter.getItemType();
    }

    public final int getAdType() {
        return SearchIconAdapter.getAdType();
    }
}
