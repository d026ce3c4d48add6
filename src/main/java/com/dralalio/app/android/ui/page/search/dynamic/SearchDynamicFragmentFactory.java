/*
 * Creates search dynamic fragments: each createFragment call returns a new SearchDynamicFragment
 * with no arguments set. Instances can only be built through the public constructor, which ignores
 * its marker.
 */
package com.dralalio.app.android.ui.page.search.dynamic;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchDynamicFragmentFactory {

    private SearchDynamicFragmentFactory() {
    }

    public SearchDynamicFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final SearchDynamicFragment createFragment() {
        SearchDynamicFragment fragment = new SearchDynamicFragment();
        return fragment;
    }
}
