/*
 * Creates the view holders for a search result list of CYZSModel items, choosing the holder class
 * by view type: history rows get the clear callback, ad rows get the image click callback, and
 * "all" and item rows get only the context and parent. The type numbers live in static fields here
 * and are read back through the SearchIconViewTypes companion, whose getters call this class's
 * static getters. Any other view type goes to CYZSBaseAdapter.
 */
package com.dralalio.app.android.ui.page.search.icon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.search.icon.vh.IconItemVH;
import com.dralalio.app.android.ui.page.search.icon.vh.SearchIconAllVH;
import com.dralalio.app.android.ui.page.search.topics.ClearListener;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.ui.page.search.topics.adapter.SearchTopicsAdapter;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;
import com.dralalio.app.android.ui.page.search.topics.vh.HistoryListVH;

import kotlin.jvm.internal.Intrinsics;

/**
 * 搜索达人模块adapter
 */

public final class SearchIconAdapter extends CYZSBaseAdapter<CYZSModel> {

    /**
     * Shared instance that onCreateViewHolder compares view types against; its getters read the
     * static fields below.
     */
    public static final SearchIconViewTypes companion = new SearchIconViewTypes(null);
    /**
     * View type codes matched in onCreateViewHolder; they must stay distinct, or the first
     * matching branch wins and the later holder is never built. The ad type 100 sits apart from 1
     * to 3.
     */
    private static int historyType = 1;
    private static int allType = 2;
    private static int itemType = 3;
    private static int adType = 100;
    /**
     * Handed to HistoryListVH and AdvertisementImageVH when those holders are created; the
     * constructor stores them as given without checks.
     */
    private ClearListener historyCallback;
    private ImageClickListener adCallback;

    public SearchIconAdapter(Context context, ClearListener clear, ImageClickListener adListener) {
        super(context);
        this.historyCallback = clear;
        this.adCallback = adListener;
    }

    public static final int getHistoryType() {
        return historyType;
    }

    public static final int getAllType() {
        return allType;
    }

    public static final int getItemType() {
        return itemType;
    }

    public static final int getAdType() {
        return adType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder bgDrawable;
        // Branches run in the order history, all, item, ad; each checks that the adapter context
        // is not null and throws if parent is null before building its holder.
        if (viewType == companion.getHistoryType()) {
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
            if (parent == null) {
                Intrinsics.throwNpe();
            }
            bgDrawable = (RecyclerView.ViewHolder)(new HistoryListVH(context, parent, this.historyCallback));
        } else if (viewType == companion.getAllType()) {
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
            if (parent == null) {
                Intrinsics.throwNpe();
            }
            bgDrawable = (RecyclerView.ViewHolder)(new SearchIconAllVH(context, parent));
        } else if (viewType == companion.getItemType()) {
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
            if (parent == null) {
                Intrinsics.throwNpe();
            }
            bgDrawable = (RecyclerView.ViewHolder)(new IconItemVH(context, parent));
        } else if (viewType == companion.getAdType()) {
            Object adCompanion = AdvertisementImageVH.Companion;
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
            if (parent == null) {
                Intrinsics.throwNpe();
            }
            bgDrawable = (RecyclerView.ViewHolder)(new AdvertisementImageVH(context, parent, true, this.adCallback));
        } else {
            // Unmatched types, for example 4, fall to the base adapter, and its result is checked
            // for null before being returned.
            bgDrawable = super.onCreateViewHolder(parent, viewType);
            Intrinsics.checkExpressionValueIsNotNull(bgDrawable, "super.onCreateViewHolder(parent, viewType)");
        }

        return bgDrawable;
    }

}
