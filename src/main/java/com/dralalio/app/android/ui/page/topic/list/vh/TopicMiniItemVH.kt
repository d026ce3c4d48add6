/*
 * Binds a topic to a compact row with a title, a brief, an article count and a thumbnail. As in
 * the full-size topic holder, the last bound model is stored and an equal model is not bound
 * again. The title colour shows whether the topic has been read, and the click listener is given
 * both the holder and the model.
 */
package com.dralalio.app.android.ui.page.topic.list.vh

import android.content.Context
import android.graphics.PointF
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.topic.list.model.TopicModel
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder
import com.dralalio.app.android.widget.FitImageView

/**
 * 话题item，迷你版
 */
class TopicMiniItemVH(private val context: Context, parent: ViewGroup) : BaseViewHolder<TopicModel>(context, parent, R.layout.viewholder_topic_mini_item) {

    @JvmField var topicModel: TopicModel? = null
    private val bannerImageView = itemView.findViewById<View>(R.id.topic_image) as FitImageView
    @JvmField val titleTextView = itemView.findViewById<View>(R.id.title_textView) as TextView
    private val briefTextView = itemView.findViewById<View>(R.id.brief_textView) as TextView
    private val countTextView = itemView.findViewById<View>(R.id.count_textView) as TextView
    override fun findView(view: View) {

    }

    override fun bindTo(model: TopicModel?, position: Int) {
        if (topicModel != model && model != null) {
            this.topicModel = model

            titleTextView.text = model.title
            briefTextView.text = model.brief

            val titleColor = if (model.haveRead) ContextCompat.getColor(context, R.color.cl_b4b4b4) else ContextCompat.getColor(context, R.color.cl_333333)
            titleTextView.setTextColor(titleColor)

            // A count of zero or less clears the text; a count of 5 fills the topic_articles_count
            // format with 5.
            countTextView.text = if (model.articleCount <= 0) "" else context.getString(R.string.topic_articles_count, model.articleCount)

            if (model.topBanner != null) {
                val hierarchy = bannerImageView.hierarchy
                // The point (0.5, 1) is the horizontal centre of the bottom edge in relative
                // coordinates. It is set only on this branch, before the load, and the safe call
                // skips it when the hierarchy is null.
                hierarchy?.setActualImageFocusPoint(PointF(.5f, 1f))
                ImageLoadUtils.loadImageSized(model.topBanner?.image, bannerImageView, 300)
            } else {
                ImageLoadUtils.loadImageSized("", bannerImageView, 300)
            }

            itemView.setOnClickListener(TopicMiniClickListener(this, model))
        }
    }

}
