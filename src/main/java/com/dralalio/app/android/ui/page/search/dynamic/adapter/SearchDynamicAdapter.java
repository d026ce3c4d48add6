/*
 * Chooses the view holder for each row type of the search dynamic list, and CYZSBaseAdapter
 * handles the rest. The constructor's two listeners go to the holders that take them: the clear
 * listener to the topic history row and the image listener to the advertisement row. View type ids
 * are compared through TYPES, whose getters read this class's statics.
 */
package com.dralalio.app.android.ui.page.search.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicNewVH;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicVH;
import com.dralalio.app.android.ui.page.search.dynamic.vh.EmptyDynamicVH;
import com.dralalio.app.android.ui.page.search.topics.ClearListener;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;
import com.dralalio.app.android.ui.page.search.topics.vh.HistoryListVH;

/**
 * 搜索动态适配器
 */
public final class SearchDynamicAdapter extends CYZSBaseAdapter<CYZSModel> {

    /**
     * Shared type lookup, built with a null marker that its constructor ignores.
     */
    public static final DynamicViewTypes TYPES = new DynamicViewTypes(null);

    /**
     * Type ids 1 to 5 must stay distinct from each other and from 100. onCreateViewHolder checks
     * them in order, and the first equal id wins.
     */
    private static int typeHistoryTopic = 1;
    private static int typeHistory = 2;
    private static int typeBlogger = 3;
    private static int typeEmpty = 4;
    private static int typeBloggerNew = 5;
    private static int maxItems = 100;

    private ImageClickListener advertisementListener;

    private ClearListener topicsListener;

    public SearchDynamicAdapter(Context context, ClearListener clear, ImageClickListener imageClick) {
        super(context);
        topicsListener=clear;

        advertisementListener=imageClick;
    }

    public static final int getTypeHistoryTopic() {
        return typeHistoryTopic;
    }

    public static final int getTypeHistory() {
        return typeHistory;
    }

    public static final int getTypeBlogger() {
        return typeBlogger;
    }

    public static final int getTypeEmpty() {
        return typeEmpty;
    }

    public static final int getTypeBloggerNew() {
        return typeBloggerNew;
    }

    public static final int getMaxItems() {
        return maxItems;
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPES.getTypeHistoryTopic()) {

            return new HistoryListVH(context, parent,topicsListener);

        } else if (viewType == TYPES.getTypeHistory()) {
            // Plain history rows get no clear listener, unlike topic history rows.
            return new HistoryListVH(context, parent, null, 4, null);
        } else if (viewType == TYPES.getTypeBlogger()) {
            // Both blogger holders get the same arguments: false and two new empty StringBuffers
            // each time.
            return new BloggerDynamicVH(context, parent, false, new StringBuffer(""), new StringBuffer(""));
        } else if (viewType == TYPES.getTypeBloggerNew()) {
            return new BloggerDynamicNewVH(context, parent, false, new StringBuffer(""), new StringBuffer(""));
        } else if (viewType == TYPES.getTypeEmpty()) {
            return new EmptyDynamicVH(context, parent);
        } else if (viewType == TYPES.getMaxItems()) {
            return new AdvertisementImageVH(context, parent, true, advertisementListener);

        }
        // Any other view type is left to CYZSBaseAdapter's own onCreateViewHolder.
        return super.onCreateViewHolder(parent, viewType);
    }

}
