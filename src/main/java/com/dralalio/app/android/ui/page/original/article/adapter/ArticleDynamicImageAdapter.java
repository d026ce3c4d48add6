/*
 * RecyclerView adapter for article image items, built on the base adapter, which supplies the
 * context used here. Its only override creates an ArticleDynamicImageVH for every view type and
 * passes along the provider and span count given at construction. All holders therefore share that
 * provider and that column count.
 */
package com.dralalio.app.android.ui.page.original.article.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.blogger.adapter.RecognitionViewProvider;
import com.dralalio.app.android.ui.page.blogger.model.BloggerDynamicImageModel;
import com.dralalio.app.android.ui.page.original.article.vh.ArticleDynamicImageVH;

/**
 * 文章瀑布流Adapter
 */
public final class ArticleDynamicImageAdapter extends CYZSBaseAdapter<BloggerDynamicImageModel> {

    private final RecognitionViewProvider listener;
    /**
     * Column count handed unchanged to each new holder.
     */
    private final int spanCount;

    public ArticleDynamicImageAdapter(
            Context context,
            RecognitionViewProvider listener,
            int spanCount) {
        super(context);
        this.listener = listener;
        this.spanCount = spanCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleDynamicImageVH(this.context, parent, this.listener, this.spanCount);
    }
}
