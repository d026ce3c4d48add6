/*
 * Creates a new SearchTopicsFragment on every createFragment call, and the marker constructor just
 * delegates to the private one.
 */
package com.dralalio.app.android.ui.page.search.topics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchTopicsFragmentFactory {
    private SearchTopicsFragmentFactory() {
    }

    public SearchTopicsFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final SearchTopicsFragment createFragment() {
        return new SearchTopicsFragment();
    }
}
