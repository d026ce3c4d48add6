package com.dralalio.app.android.utils;

/**
 * Keys of Umeng online parameters read at launch.
 */
public final class OpenMarketKeys {

    /**
     * Online parameter listing the channels whose splash shows the app-market campaign image.
     */
    public static final String openMarketActivityKey = "open_market_activity";

    private OpenMarketKeys() {
    }
}
