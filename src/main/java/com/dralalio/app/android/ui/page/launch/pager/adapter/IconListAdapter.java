/*
 * Binds a list of IconListInfo items to rows by creating an IconListViewHolder for every row and
 * handing each holder its item by position. The static contextOf lets row listeners reach the
 * adapter's context.
 */
package com.dralalio.app.android.ui.page.launch.pager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IconListAdapter extends AbstractRecyclerAdapter<IconListInfo> {

    public IconListAdapter(Context context, List<IconListInfo> list) {
        super(context, list);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
    }

    /** Exposes the adapter's context to classes outside the adapter hierarchy. */
    public static final Context contextOf(IconListAdapter adapter) {
        return adapter.context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // viewType is ignored, so every row gets the same kind of holder.
        return new IconListViewHolder(this, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The cast holds because onCreateViewHolder returns only IconListViewHolder instances.
        IconListViewHolder viewHolder = (IconListViewHolder) holder;
        // position indexes directly into the base class's items list.
        viewHolder.bind(this.items.get(position));
    }


}
