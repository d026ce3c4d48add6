/*
 * Lists tag articles with BloggerContentAdapter and adds one extra row type, the tag header, which
 * it builds itself.
 */
package com.dralalio.app.android.ui.page.original.tag.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.page.blogger.adapter.BloggerContentAdapter;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;
import com.dralalio.app.android.ui.page.original.tag.vh.TagListTopVH;

public final class TagListAdapter extends BloggerContentAdapter {
    private final Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the tag top type gets a TagListTopVH, created with the context kept by this
        // adapter; every other view type goes to the parent adapter.
        return viewType == BloggerTabAdapterModel.Companion.getTagTopType() ? (RecyclerView.ViewHolder) (new TagListTopVH(this.context, parent)) : super.onCreateViewHolder(parent, viewType);
    }

    public TagListAdapter(Context context) {
        super(context, null, null, 6, null);
        this.context = context;
    }
}
