/*
 * Creates holders for the same-goods product list under a blogger post. The choice between the new
 * and the older goods layout comes from a flag fixed at construction, so every row of one adapter
 * uses the same layout. viewType is not consulted.
 */
package com.dralalio.app.android.ui.page.blogger.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.blogger.model.BloggerGoodsModel;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicSameGoodsNewVH;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicSameGoodsVH;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 标题:          博主动态 同款商品 Adapter
 * 功能描述:       负责创建 ViewHolder
 */
public final class BloggerDynamicSameGoodsAdapter extends CYZSBaseAdapter<BloggerGoodsModel> {

    /**
     * Chosen once in the constructor; it decides the holder class for every row.
     */
    private final boolean useNewLayout;

    public BloggerDynamicSameGoodsAdapter(Context context, boolean useNewLayout) {
        super(context);
        this.useNewLayout = useNewLayout;
    }

    /**
     * Mask bit 2 forces useNewLayout to false whatever was passed. For example, mask 2 with true
     * still gives the older layout. The marker argument is unused.
     */
    public BloggerDynamicSameGoodsAdapter(Context context, boolean useNewLayout, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? false : useNewLayout);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.useNewLayout) {
            return new BloggerDynamicSameGoodsNewVH(this.context, parent);
        }
        // Only the older-layout branch rejects a null parent with NullPointerException; the
        // new-layout branch passes parent straight through.
        if (parent == null) {
            throw new NullPointerException();
        }
        return new BloggerDynamicSameGoodsVH(this.context, parent);
    }
}
