/*
 * Exposes MarketAdapterModel's top search item type through the shared Companion instance; the
 * marker constructor only delegates to the private one.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarketModelCompanion {
    public final int getTopSearchType() {
        return MarketAdapterModel.TOP_SEARCH_TYPE;
    }

    private MarketModelCompanion() {
    }

    public MarketModelCompanion(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
