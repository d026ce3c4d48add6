package com.dralalio.app.android.ui.page.followed.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter
import com.dralalio.app.android.ui.page.followed.listener.FollowedIconViewHolder
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo

class FollowedIconAdapter(context: Context, list: List<IconListInfo>) : AbstractRecyclerAdapter<IconListInfo>(context, list) {
    /**
     * Every row uses FollowedIconViewHolder whatever the viewType, which is why the cast in
     * onBindViewHolder holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FollowedIconViewHolder(context, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FollowedIconViewHolder
        // Position must be within items.
        viewHolder.bind(items[position])
    }
}
