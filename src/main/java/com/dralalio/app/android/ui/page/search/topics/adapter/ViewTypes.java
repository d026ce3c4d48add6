/*
 * Gives instance access to SearchTopicsAdapter's view type codes; each getter reads the adapter's
 * static field at call time, so both views stay in step. The marker constructor only delegates to
 * the private one.
 */
package com.dralalio.app.android.ui.page.search.topics.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewTypes {
    private ViewTypes() {
    }

    public ViewTypes(DefaultConstructorMarker marker) {
        this();
    }

    /** Historyclearviewtype */
    public final int getHistoryClearType() {
        return SearchTopicsAdapter.getHistoryClearViewType();
    }

    /** Historyviewtype */
    public final int getHistoryType() {
        return SearchTopicsAdapter.getHistoryViewType();
    }

    /** Topicviewtype */
    public final int getTopicType() {
        return SearchTopicsAdapter.getTopicViewType();
    }

    /** Adviewtype */
    public final int getAdType() {
        return SearchTopicsAdapter.getAdViewType();
    }
}
