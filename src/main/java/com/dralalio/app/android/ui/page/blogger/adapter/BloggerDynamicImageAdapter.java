/*
 * Builds one image view holder per row for a blogger post's image list. Every holder gets the
 * recognition view provider, tab type, tab name and topic name fixed at construction. viewType is
 * ignored, so all rows use the same holder kind.
 */
package com.dralalio.app.android.ui.page.blogger.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.blogger.model.BloggerDynamicImageModel;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicImageVH;

/**
 * 标题:          博主动态图片 Adapter
 * 功能描述:       负责创建 ViewHolder
 */
public final class BloggerDynamicImageAdapter extends CYZSBaseAdapter<BloggerDynamicImageModel> {

    private final RecognitionViewProvider listener;
    private final int tabType;
    private final String tabName;
    private final String topicName;

    public BloggerDynamicImageAdapter(Context context, RecognitionViewProvider listener, int tabType, String tabName, String topicName) {
        super(context);
        this.listener = listener;
        this.tabType = tabType;
        this.tabName = tabName;
        this.topicName = topicName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent throws NullPointerException here, before the holder is constructed.
        if (parent == null) {
            throw new NullPointerException();
        }
        return new BloggerDynamicImageVH(this.context, parent, this.listener, this.tabType, this.tabName, this.topicName);
    }
}
