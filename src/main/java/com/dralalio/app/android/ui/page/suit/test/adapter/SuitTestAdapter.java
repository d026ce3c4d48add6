/*
 * Builds the RecyclerView item views for the suit test page: onCreateViewHolder maps each view
 * type id to a view holder class and passes any other id to the base adapter. The ids live in
 * private static fields read through static getters, and a shared ViewTypeIds instance forwards to
 * those getters. SuitTestListModel.convert stamps the same ids onto the rows it builds, so the two
 * must stay in step.
 */
package com.dralalio.app.android.ui.page.suit.test.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicNewVH;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicVH;
import com.dralalio.app.android.ui.page.suit.test.vh.ArticleTitleVH;
import com.dralalio.app.android.ui.page.suit.test.vh.MoreArticleVH;
import com.dralalio.app.android.ui.page.suit.test.vh.SuitTestVH;

public final class SuitTestAdapter extends CYZSBaseAdapter<CYZSModel> {
    /**
     * Single shared instance used both here and by SuitTestListModel.convert; it holds no state
     * and only forwards to the static getters below.
     */
    public static final ViewTypeIds viewTypes;
    static {
        viewTypes = new ViewTypeIds();
    }
    /**
     * Ids 2 through 6 must stay distinct, since onCreateViewHolder takes the first branch whose id
     * matches.
     */
    private static int suitTestViewType = 2;
    public static final int getSuitTestViewType() { return suitTestViewType; }

    private static int articleTitleViewType = 3;
    public static final int getArticleTitleViewType() { return articleTitleViewType; }

    private static int bloggerDynamicViewType = 4;
    public static final int getBloggerDynamicViewType() { return bloggerDynamicViewType; }

    private static int bloggerDynamicNewViewType = 5;
    public static final int getBloggerDynamicNewViewType() { return bloggerDynamicNewViewType; }

    private static int moreArticleViewType = 6;
    public static final int getMoreArticleViewType() { return moreArticleViewType; }

    public SuitTestAdapter(Context context) {
        super(context);
    }

    /**
     * 装配 ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == viewTypes.getSuitTestViewType()) {
            viewHolder = new SuitTestVH(context, parent);
        } else if (viewType == viewTypes.getArticleTitleViewType()) {
            viewHolder = new ArticleTitleVH(context, parent);
        } else if (viewType == viewTypes.getBloggerDynamicViewType()) {
            // Both blogger holders get false and two empty StringBuffers; only the holder class
            // differs between types 4 and 5.
            viewHolder = new BloggerDynamicVH(context, parent, false, new StringBuffer(""), new StringBuffer(""));
        } else if (viewType == viewTypes.getBloggerDynamicNewViewType()) {
            viewHolder = new BloggerDynamicNewVH(context, parent, false, new StringBuffer(""), new StringBuffer(""));
        } else if (viewType == viewTypes.getMoreArticleViewType()) {
            viewHolder = new MoreArticleVH(context, parent);
        } else {
            // Any id outside 2 to 6 falls through to the base adapter's own handling.
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }
}
