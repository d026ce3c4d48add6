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

/**
 * Chooses a holder by view type. Any unknown type falls back to CYZSDefaultViewHolder.
 */
public final class BloggerTabAdapter extends CYZSBaseAdapter<BloggerContentModel> {
    private final String tabName;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == BloggerTabAdapterModel.Companion.getDynamicType()) {
            Context context = this.context;
            // The first two holder types need a non-null parent, so a null parent throws
            // NullPointerException here.
            if (viewGroup == null) {
                Intrinsics.throwNpe();
            }
            // A fresh StringBuffer is made per holder, so holders never share one instance.
            return new BloggerDynamicVH(context, viewGroup, true, new StringBuffer(this.tabName), new StringBuffer(""));
        } else if (i == BloggerTabAdapterModel.Companion.getDynamicNewType()) {
            Context context2 = this.context;
            if (viewGroup == null) {
                Intrinsics.throwNpe();
            }
            return new BloggerDynamicNewVH(context2, viewGroup, true, new StringBuffer(this.tabName), new StringBuffer(""));
        } else if (i == BloggerTabAdapterModel.Companion.getDynamicVoteType()) {
            Context context3 = this.context;
            // This holder and the default one take the parent as given, with no null check.
            return new BloggerDynamicVoteVH(context3, viewGroup);
        } else {
            Context context4 = this.context;
            return new CYZSDefaultViewHolder(context4, viewGroup);
        }
    }

    public BloggerTabAdapter(Context context, String str) {
        super(context);
        this.tabName = str;
    }
}
