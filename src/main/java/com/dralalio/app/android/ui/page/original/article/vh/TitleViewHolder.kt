/*
 * Shows the title row of the matching-goods area by copying the model's title into the cached
 * titleText view.
 */
package com.dralalio.app.android.ui.page.original.article.vh

import android.view.View
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.original.article.model.TitleAdapterModel

/**
 * 搭配区域中的标题
 */
class TitleViewHolder(context: Context, parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.same_goods_title, parent, false)) {

    /**
     * Looked up once per holder, so bindTitle only sets text when the row is recycled.
     */
    private val titleView = itemView.findViewById<View>(R.id.titleText) as TextView

    fun bindTitle(model: TitleAdapterModel) {
        titleView.text = model.title
    }
}
