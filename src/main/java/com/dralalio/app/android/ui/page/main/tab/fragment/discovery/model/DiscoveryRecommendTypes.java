/*
 * Exposes the two recommend row type constants declared on DiscoveryRecommendModel through
 * instance getters; it holds no state, and the marker constructor only delegates to the private
 * one.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DiscoveryRecommendTypes {

    private DiscoveryRecommendTypes() {
    }

    public DiscoveryRecommendTypes(DefaultConstructorMarker marker) {
        this();
    }

    public final int getRecommendItemType() {
        return DiscoveryRecommendModel.RECOMMEND_ITEM_TYPE;
    }

    public final int getRecommendMoreType() {
        return DiscoveryRecommendModel.RECOMMEND_MORE_TYPE;
    }
}
