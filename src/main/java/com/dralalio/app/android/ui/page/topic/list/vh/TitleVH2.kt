/*
 * Row holder that inflates a title layout once and, on each bind, copies the model's title into
 * its single text view; it keeps no other state.
 */
package com.dralalio.app.android.ui.page.topic.list.vh

import android.view.View
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.topic.list.model.TitleAdapterModel

class TitleVH2(context: Context, parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_topic_title2, parent, false)) {

    private val titleTextView = itemView.findViewById<View>(R.id.title_textView) as TextView


    /**
     * Takes a non-null model, unlike the banner holder's bind.
     */
    fun bindModel(model: TitleAdapterModel) {
        titleTextView.text = model.title
    }
}
