/*
 * Keeps one shared GroupBuyShareApi in the static Companion field, created when this class loads.
 */
package com.dralalio.app.android.ui.page.share.groupbuy;

import com.dralalio.app.android.controller.RequestManager;

public final class GroupBuyShareApiHolder extends RequestManager {

    public final static GroupBuyShareApi Companion = new GroupBuyShareApi(null);

}
