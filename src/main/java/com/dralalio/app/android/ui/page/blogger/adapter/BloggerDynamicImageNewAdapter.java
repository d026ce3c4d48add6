/*
 * Same role as the older image adapter, but creates the new-layout image holder. Every row
 * receives the provider, tab type, tab name and topic name given at construction. viewType is not
 * consulted, and parent is passed to the holder without a null check.
 */
package com.dralalio.app.android.ui.page.blogger.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.blogger.model.BloggerDynamicImageModel;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicImageNewVH;

/**
 * 标题:          博主动态图片 Adapter
 * 功能描述:       负责创建 ViewHolder
 */
public final class BloggerDynamicImageNewAdapter extends CYZSBaseAdapter<BloggerDynamicImageModel> {

    private final RecognitionViewProvider listener;
    private final int tabType;
    private final String tabName;
    private final String topicName;

    public BloggerDynamicImageNewAdapter(Context context, RecognitionViewProvider listener, int tabType, String tabName, String topicName) {
        super(context);
        this.listener = listener;
        this.tabType = tabType;
        this.tabName = tabName;
        this.topicName = topicName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // A new holder is built on each call; the constructor arguments are shared by every
        // holder.
        return new BloggerDynamicImageNewVH(context, parent, this.listener, this.tabType, this.tabName, this.topicName);
    }
}
