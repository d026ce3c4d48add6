/*
 * Builds view holders for a blogger tab's list and picks the holder class from the view type. Each
 * of the three dynamic types gets its own holder; any other type falls back to a default holder.
 * The tab name given at construction is passed only into the two dynamic-feed holders.
 */
package com.dralalio.app.android.ui.page.main.tab.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicNewVH;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicVH;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicVoteVH;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BloggerTabAdapter extends CYZSBaseAdapter<BloggerContentModel> {
    private final String tabName;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Types are checked against the companion's constants in order and the first match wins,
        // so an unknown type reaches the default holder.
        if (viewType == BloggerTabAdapterModel.Companion.getDynamicType()) {
            // A null parent throws NullPointerException here, before any holder is built. The vote
            // and default branches do no such check.
            if (viewGroup == null) {
                Intrinsics.throwNpe();
            }
            // Each holder gets new StringBuffers holding the tab name and an empty string, so
            // holders never share a buffer.
            return new BloggerDynamicVH(this.context, viewGroup, true, new StringBuffer(this.tabName), new StringBuffer(""));
        } else if (viewType == BloggerTabAdapterModel.Companion.getDynamicNewType()) {
            if (viewGroup == null) {
                Intrinsics.throwNpe();
            }
            return new BloggerDynamicNewVH(this.context, viewGroup, true, new StringBuffer(this.tabName), new StringBuffer(""));
        } else if (viewType == BloggerTabAdapterModel.Companion.getDynamicVoteType()) {
            return new BloggerDynamicVoteVH(this.context, viewGroup);
        } else {
            return new CYZSDefaultViewHolder(this.context, viewGroup);
        }
    }

    public BloggerTabAdapter(Context context, String tabName) {
        super(context);
        this.tabName = tabName;
    }
}
