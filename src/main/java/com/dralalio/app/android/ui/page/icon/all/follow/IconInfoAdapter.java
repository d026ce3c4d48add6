/*
 * Adapter for blogger rows that can be followed. Every position gets a FollowIconViewHolder that
 * holds this adapter, so its listeners can reach the shared context. The showFollow flag is fixed
 * at construction and is only read through isShowFollow.
 */
package com.dralalio.app.android.ui.page.icon.all.follow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class IconInfoAdapter extends AbstractRecyclerAdapter<IconListInfo> {
    private boolean showFollow;

    public final boolean isShowFollow() {
       return this.showFollow;
    }

    public IconInfoAdapter(Context context, List<IconListInfo> list, boolean showFollow) {
       super(context, list);
       this.showFollow = showFollow;
    }

    // default-argument constructor: bit 4 of the mask means showFollow was omitted and defaults to true
    public IconInfoAdapter(Context context, List list, boolean showFollow, int mask, DefaultConstructorMarker marker) {
       this(context, list, (mask & 4) != 0 ? true : showFollow);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // viewType is not consulted, so every row gets the same holder type, bound later to the
       // item at its position.
       return (RecyclerView.ViewHolder)(new FollowIconViewHolder(this, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       ((FollowIconViewHolder)holder).bindData(this.items.get(position));
    }

    /**
     * This static accessor lets the holder and listeners in this package read the adapter's
     * context field, for example to resolve toast strings or open links.
     */
    public static final Context getContext(IconInfoAdapter adapter) {
       return adapter.context;
    }
 }
