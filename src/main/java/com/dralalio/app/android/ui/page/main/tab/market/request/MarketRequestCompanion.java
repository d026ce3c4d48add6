/*
 * Holds the single shared MarketRequest that MarketListLoader calls fetchHome on.
 */
package com.dralalio.app.android.ui.page.main.tab.market.request;

public final class MarketRequestCompanion {
    public static final MarketRequest Companion = new MarketRequest(null);
}
