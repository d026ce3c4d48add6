/*
 * Binds a topic to a full-width row: an optional coloured title over a banner image whose height
 * follows the banner's aspect ratio. The holder stores the last bound model and skips binding when
 * given an equal one, so repeated binds leave the views untouched.
 */
package com.dralalio.app.android.ui.page.topic.list.vh

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.topic.list.model.TopicModel
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder
import com.dralalio.app.android.widget.FitImageView
import com.dralalio.common.util.ScreenUtils
import com.dralalio.common.util.StringUtils

/**
 * 话题item，一行一个
 */
class TopicItemVH(private val context: Context, parent: ViewGroup) : BaseViewHolder<TopicModel>(context, parent, R.layout.viewholder_topic_item) {

    @JvmField var topicModel: TopicModel? = null

    @JvmField val bannerImageView = itemView.findViewById<View>(R.id.topic_image) as FitImageView
    private val titleTextView = itemView.findViewById<View>(R.id.title_textView) as TextView

    /**
     * Target width in pixels: the screen width less 32dp, fixed when the holder is built.
     */
    private val width = AppContext.getScreenWidth() - ScreenUtils.dpToPx(32f)

    override fun findView(view: View) {

    }


    /**
     * A null model, or one equal to the stored model, leaves the row as it was.
     */
    override fun bindTo(model: TopicModel?, position: Int) {
        if (topicModel != model && model != null) {
            this.topicModel = model

            // Only 0 hides the title. Any other value shows it, with white passed as the default
            // for the colour string.
            if (model.isShowTitle == 0) {
                titleTextView.visibility = View.GONE
            } else {
                titleTextView.visibility = View.VISIBLE
                titleTextView.text = model.title
                titleTextView.setTextColor(StringUtils.parseColorOrDefault(model.color, Color.WHITE))
            }
            if (model.topBanner != null) {
                var error = false

                // A zero side cannot give a ratio, so 2:1 is used instead; a banner of 0 by 300
                // gives w=2 and h=1.
                if (model.topBanner!!.width == 0 || model.topBanner!!.height == 0) {
                    error = true
                }

                ImageLoadUtils.loadImageSized(model.topBanner?.image, bannerImageView, 600)

                val w = if (error) 2 else model.topBanner!!.width
                val h = if (error) 1 else model.topBanner!!.height
                bannerImageView.setWidthFromRatio(width, w, h)
            } else {
                // Without a banner, the row keeps a 343:300 shape.
                bannerImageView.setWidthFromRatio(width, 343, 300)
                ImageLoadUtils.loadImageSized("", bannerImageView, 600)
            }
            itemView.setOnClickListener(TopicImageClickListener(this))
        }
    }
}
