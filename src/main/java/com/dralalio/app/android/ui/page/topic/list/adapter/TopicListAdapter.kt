/*
 * Renders a mixed topic list in which each CYZSModel's adapterItemType chooses its row: title,
 * banner or topic item. getItemViewType reads the type from the item and onCreateViewHolder picks
 * the matching holder. onBindViewHolder reads the type again and casts both the holder and the
 * item. Because of these casts, an item's adapterItemType must agree with its model class, or
 * binding throws.
 */
package com.dralalio.app.android.ui.page.topic.list.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter
import com.dralalio.app.android.ui.page.topic.list.model.BannerAdapterModel
import com.dralalio.app.android.ui.page.topic.list.model.TitleAdapterModel
import com.dralalio.app.android.ui.page.topic.list.model.TopicModel
import com.dralalio.app.android.ui.page.topic.list.vh.BannerVH
import com.dralalio.app.android.ui.page.topic.list.vh.TitleVH2
import com.dralalio.app.android.ui.page.topic.list.vh.TopicItemVH
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder

/**
 * 主题列表
 */
class TopicListAdapter(context: Context, list: List<CYZSModel>) : AbstractRecyclerAdapter<CYZSModel>(context, list) {

    /**
     * Compared directly with each item's adapterItemType, so models must carry these exact
     * numbers.
     */
    companion object {
        @JvmStatic
        val titleType = 1
        @JvmStatic
        val bannerType = 2
        @JvmStatic
        val topicType = 3

        /** The item types under the names TopicListModel reads them by. */
        @JvmField
        val itemType = TopicListKeys(null)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].adapterItemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other type number gets a default holder rather than failing.
        return if (viewType == titleType) TitleVH2(context, parent) else if (viewType == bannerType) BannerVH(context, parent) else if (viewType == topicType) TopicItemVH(context, parent) else CYZSDefaultViewHolder(context, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        // Default holders created for unknown types fall through every branch and are left
        // unbound.
        if (type == titleType) {
            (holder as TitleVH2).bindModel(items[position] as TitleAdapterModel)
        } else if (type == bannerType) {
            (holder as BannerVH).bindModel(items[position] as BannerAdapterModel)
        } else if (type == topicType) {
            (holder as TopicItemVH).bindTo(items[position] as TopicModel, position)
        }
    }
}
