/*
 * Binds one blogger content entry into a reused list row. Entries with isText == 1 show only a
 * styled text block; all others show the full post: avatar, name, text, images, tags and an action
 * bar. bindTo drives the work and then calls showImage, setupFlowLayoutView, setupShareView and,
 * when homePage is set, setupWithDrawView, in that order. Each of these sets visibility and
 * attaches listeners that receive the holder and the model. Up to three images use the fixed views
 * gathered in findView, and larger sets go to a grid recycler. The measured line count, the
 * expanded flag and the tracked flag are stored on the model, so they survive recycling and
 * rebinding.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.Layout
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView

import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.blogger.adapter.BloggerDynamicImageAdapter
import com.dralalio.app.android.ui.page.blogger.adapter.RecognitionViewProvider
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel
import com.dralalio.app.android.ui.page.blogger.model.BloggerDynamicImageModel
import com.dralalio.app.android.ui.page.blogger.model.BloggerTagModel
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder
import com.dralalio.app.android.utils.DateUtils
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.utils.analytics.AnalyticsEvents
import com.dralalio.app.android.widget.CYZSImageView
import com.dralalio.common.util.ScreenUtils
import android.widget.ImageView
import com.dralalio.app.android.widget.CYZSDraweeView
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView

// Views of adapter_blogger_dynamic, looked up under the receiver view.
private val View.avatarImage get() = findViewById<CYZSDraweeView>(R.id.avatarImage)!!
private val View.commentLayout get() = findViewById<View>(R.id.commentLayout)!!
private val View.content get() = findViewById<TextView>(R.id.content)!!
private val View.describeLay get() = findViewById<View>(R.id.describeLay)!!
private val View.dynamicDescribe get() = findViewById<TextView>(R.id.dynamicDescribe)!!
private val View.dynamicLay get() = findViewById<View>(R.id.dynamicLay)!!
private val View.firstImage get() = findViewById<CYZSImageView>(R.id.firstImage)!!
private val View.secondImage get() = findViewById<CYZSImageView>(R.id.secondImage)!!
private val View.thirdImage get() = findViewById<CYZSImageView>(R.id.thirdImage)!!
private val View.flowLayout get() = findViewById<ViewGroup>(R.id.flowLayout)!!
private val View.fullText get() = findViewById<TextView>(R.id.fullText)!!
private val View.gridRecycler get() = findViewById<CYZSHeaderAndFooterRecyclerView>(R.id.gridRecycler)!!
private val View.identity get() = findViewById<TextView>(R.id.identity)!!
private val View.imageLay get() = findViewById<View>(R.id.imageLay)!!
private val View.like get() = findViewById<ImageView>(R.id.like)!!
private val View.likeLayout get() = findViewById<View>(R.id.likeLayout)!!
private val View.multiImageLay get() = findViewById<View>(R.id.multiImageLay)!!
private val View.name get() = findViewById<TextView>(R.id.name)!!
private val View.publishTime get() = findViewById<TextView>(R.id.publishTime)!!
private val View.rootLay get() = findViewById<View>(R.id.rootLay)!!
private val View.shareLay get() = findViewById<View>(R.id.shareLay)!!
private val View.shareLayout get() = findViewById<View>(R.id.shareLayout)!!
private val View.sourceLayout get() = findViewById<View>(R.id.sourceLayout)!!
private val View.source get() = findViewById<CYZSDraweeView>(R.id.source)!!
private val View.withdrawView get() = findViewById<View>(R.id.withdrawView)!!

/*
* 达人页面动态内容ViewHolder
*
* homePage：是否在达人主页显示该条内容
*/
class BloggerDynamicVH(context: Context, parent: ViewGroup, val homePage: Boolean = false, var tabName: StringBuffer? = StringBuffer(""), var topicName: StringBuffer? = StringBuffer("")) : BaseViewHolder<BloggerContentModel>(context, parent, R.layout.adapter_blogger_dynamic), RecognitionViewProvider {

    /**
     * Last model passed to bindTo, kept so that binding an equal model again does no work.
     */
    private var boundModel: BloggerContentModel? = null
    /**
     * Filled by findView in order first, second, third, so index i matches model.images[i] in
     * showImage.
     */
    var images: List<CYZSImageView>? = null

    /**
     * Collects the image view of each grid cell for adapter positions 0 up to childCount - 1, each
     * cast to BloggerDynamicImageVH; with no children the range 0..-1 is empty and the list is
     * empty.
     */
    override fun buildRecognitionViews(): ArrayList<View> {
        val list = ArrayList<View>()
        (0..(itemView.gridRecycler.childCount - 1)).mapTo(list) {
            val viewHolder = itemView.gridRecycler.findViewHolderForAdapterPosition(it) as BloggerDynamicImageVH
            viewHolder.itemView.findViewById<View>(R.id.imageView) as CYZSImageView
        }
        return list
    }

    override fun findView(itemView: View) {
        images = mutableListOf(itemView.firstImage, itemView.secondImage, itemView.thirdImage)
    }

    /**
     * Rebinds only when the model differs by equals from the last one; a null model is recorded
     * and the row's views stay as they were.
     */
    override fun bindTo(model: BloggerContentModel?, position: Int) {
        if (boundModel != model) {
            boundModel = model
            model ?: return
            (itemView.rootLay.layoutParams as? RelativeLayout.LayoutParams)?.topMargin = ScreenUtils.dpToPx(if(model.isText == 1) 15f else 30f)
            itemView.describeLay.visibility = if (model.isText == 1) View.VISIBLE else View.GONE
            itemView.dynamicLay.visibility = if (model.isText == 1) View.GONE else View.VISIBLE
            if (model.isText == 1) {
                itemView.dynamicDescribe.text = model.content
                // alignStyle 1 centres the text, 2 aligns it to the end, and any other value
                // aligns it to the start.
                when(model.alignStyle) {
                    1 -> itemView.dynamicDescribe.gravity = Gravity.CENTER
                    2 -> itemView.dynamicDescribe.gravity = Gravity.END
                    else -> itemView.dynamicDescribe.gravity = Gravity.START
                }
            } else {
                // isHasTrack is set on the model after the first view event, so rebinding or
                // scrolling back fires the event only once for each entry.
                if (!model.isHasTrack) {
                    AnalyticsEvents.trackDynamicsIconClick(model.articleId, model.name, model.bloggerId, model.content, tabName!!.toString(), topicName!!.toString(), "dynamics_view")
                    model.isHasTrack = true
                }
                //头像
                ImageLoadUtils.loadImageThumb(model.avatar?.image, itemView.avatarImage)
                itemView.avatarImage.setOnClickListener(LegacyAvatarClickListener(this, model))
                if (model.name.isNullOrEmpty()) itemView.name.visibility = View.GONE else {
                    itemView.name.visibility = View.VISIBLE
                    itemView.name.text = model.name
                }
                if (model.identity.isNullOrEmpty()) itemView.identity.visibility = View.GONE else {
                    itemView.identity.visibility = View.VISIBLE
                    itemView.identity.text = model.identity
                }
                // Shows the publish time as a relative span produced by DateUtils.
                itemView.publishTime.text = DateUtils.formatRelativeSpan(model.publishTime)

                //内容

                if (model.content.isNullOrEmpty()) {
                    itemView.content.visibility = View.GONE
                    itemView.fullText.visibility = View.GONE
                } else {
                    itemView.content.visibility = View.VISIBLE
                    val fullStr = itemView.context.getString(R.string.text_full)
                    val colStr = itemView.context.getString(R.string.col)
                    // The text starts collapsed to three lines with the "full" label; the cached
                    // branch below may then expand it.
                    itemView.content.maxLines = 3
                    itemView.fullText.text = fullStr
                    itemView.content.text = model.content
                    // A showLineCount of 0 means the text has not been measured yet, so the line
                    // count is read after the next layout pass, when TextView.layout exists.
                    if (model.showLineCount == 0) {
                        itemView.content.viewTreeObserver.addOnGlobalLayoutListener (object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener removes itself first, so it runs once per bind and
                                // does not fire again on later layouts.
                                itemView.content?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                val layout: Layout? = if (itemView.content == null) null else itemView.content.layout
                                // With no layout yet the count is taken as 3, which hides the
                                // toggle; the count is stored on the model so later binds take the
                                // else branch.
                                val lineCount = if (layout == null) 3 else layout.lineCount
                                model.showLineCount = lineCount
                                if (itemView.content != null && itemView.fullText != null) {
                                    if (lineCount > 3) {
                                        itemView.fullText.visibility = View.VISIBLE
                                    } else {
                                        itemView.fullText.visibility = View.GONE
                                    }
                                }
                            }
                        })
                    } else {
                        // Uses the cached count and the stored expanded flag, e.g. showLineCount 5
                        // with isShowAllContent true shows the toggle, unlimited lines and the
                        // collapse label.
                        itemView.fullText.visibility = if (model.showLineCount > 3) View.VISIBLE else View.GONE
                        itemView.content.maxLines = if (model.isShowAllContent) Integer.MAX_VALUE else 3
                        itemView.fullText.text = if (model.isShowAllContent) colStr else fullStr
                    }
                    itemView.fullText.setOnClickListener {
                        // The expanded state is flipped on the model itself, so the cached branch
                        // above restores it after the row is recycled.
                        model.isShowAllContent = !model.isShowAllContent
                        itemView.content?.maxLines = if (model.isShowAllContent) Integer.MAX_VALUE else 3
                        if (itemView.fullText != null) {
                            itemView.fullText.text = if (model.isShowAllContent) colStr else fullStr
                        }
                    }
                }
                showImage(model, itemView)
                setupFlowLayoutView(model.tags, itemView)
                setupShareView(model, itemView)
                if (homePage) {
                    setupWithDrawView(model.articleId, itemView.withdrawView)
                }
            }

        }
    }

    /**
     * Picks one of three layouts by image count: one image, two or three images, or a grid for
     * four or more; with no images the whole image area is hidden.
     */
    private fun showImage(model: BloggerContentModel, view: View) {
        if (model.images == null || model.images.size <= 0) {
            view.imageLay.visibility = View.GONE
            return
        }
        view.imageLay.visibility = View.VISIBLE
        // Both image containers start hidden so that the branch below turns on only the one it
        // uses.
        view.multiImageLay.visibility = View.GONE
        view.gridRecycler.visibility = View.GONE
        when(model.images.size) {
            1 -> {
                (0..2).forEach {
                    view.multiImageLay.visibility = View.VISIBLE
                    when(it) {
                        0 -> {
                            // A single image takes about half the spare width: on a 1080px screen
                            // at 3x density, 91dp is 273px, giving (1080 - 273) / 2 = 403px,
                            // passed with 3 and 4 to setWidthFromRatio.
                            images!![it].setWidthFromRatio((AppContext.getScreenWidth() - ScreenUtils.dpToPx(91f))/2, 3, 4)
                            ImageLoadUtils.loadImageSized(model.images[it].image, images!![it] , 400)
                            val modelList = arrayListOf<String?>()
                            modelList.add(model.images[it].image)
                            images!![it].setOnClickListener(ImageClickListener(modelList, it, this, view, model))
                        }
                        1 -> {
                            // The second view is INVISIBLE, not GONE, so it still takes its space
                            // and the single image keeps its half width.
                            images!![it].visibility = View.INVISIBLE
                        }
                        else -> {
                            images!![it].visibility = View.GONE
                        }
                    }
                }
            }
            // Each view is hidden first, and then only indices below the image count are shown, so
            // a recycled row never keeps a stale third image.
            2,3 -> {
                view.multiImageLay.visibility = View.VISIBLE
                val list = arrayListOf<String>()
                val imageViews = arrayListOf<CYZSImageView>()
                (0..2).forEach {
                    images!![it].visibility = View.GONE
                    if (it < model.images.size) {
                        // The width is split evenly: 3 images on a 1080px screen at 3x density get
                        // (1080 - 285) / 3 = 265px each.
                        images!![it].setWidthFromRatio((AppContext.getScreenWidth() - ScreenUtils.dpToPx(95f)) / model.images.size, 3, 4)
                        ImageLoadUtils.loadImageSized(model.images[it].image, images!![it], 400)
                        images!![it].visibility = View.VISIBLE
                        list.add(model.images[it].image)
                        imageViews.add(images!![it])
                        // Every listener holds the same list and imageViews instances, which the
                        // loop has finished filling before any click, so each tap sees all shown
                        // images.
                        images!![it].setOnClickListener(ImageListClickListener(it, this, model, list, imageViews))
                    }
                }
            }
            else -> {
                view.gridRecycler.setHasFixedSize(true)
                view.gridRecycler.visibility = View.VISIBLE
                view.gridRecycler.setCustomLayoutManager(3, 1, false)
                view.gridRecycler.setFooterHeight(ScreenUtils.dpToPx(4f))
                view.gridRecycler.setHeaderHeight(ScreenUtils.dpToPx(4f))
                // A new adapter is built on every bind and carries the tab and topic names for its
                // own handling.
                val adapter = BloggerDynamicImageAdapter(mContext, this, model.articleId, tabName!!.toString(), topicName!!.toString())
                // 最多添加9项
                model.images.forEachIndexed { index, _ ->
                    if (index <= 8) {
                        // Adds one item for each image index from 0 to 8, so at most nine items
                        // reach the grid, each built from the whole image list.
                        adapter.addItem(BloggerDynamicImageModel(model.images))
                    }
                }
                view.gridRecycler.adapter = adapter
            }
        }
    }

    /**
     * Hides the tag area when the list is null or empty; otherwise it rebuilds one chip per tag.
     */
    private fun setupFlowLayoutView(list: List<BloggerTagModel>?, view: View) {
        if (list == null || list.isEmpty()) {
            view.flowLayout.visibility = View.GONE
            return
        }
        view.flowLayout.visibility = View.VISIBLE
        view.flowLayout.setOnClickListener(IgnoreClickListener.instance)
        // Chips from a previous bind of this reused row are removed before the new ones are added.
        view.flowLayout.removeAllViews()
        for (index in list.indices) {
            // Each chip is 22dp high and as wide as its text.
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(22f))
            val textView = buildTagText(list[index])
            view.flowLayout.addView(textView, params)
        }
    }

    private fun buildTagText(model: BloggerTagModel): TextView {
        val textView = TextView(mContext)
        textView.isClickable = true
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.c191919))
        val dp8 = ScreenUtils.dpToPx(8f)
        val dp3 = ScreenUtils.dpToPx(3f)
        textView.setPadding(dp8, dp3, dp8, dp3)
        // A null tag name shows just "#".
        textView.text = "#" + (model.tagName?:"")
        textView.gravity = Gravity.CENTER
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setBackgroundResource(R.drawable.shape_blogger_tag)
        textView.setOnClickListener(LegacyTagClickListener(this, model))
        return textView
    }


    private fun setupShareView(model: BloggerContentModel, view: View) {
        view.shareLay.setOnClickListener(TrackingClickListener.INSTANCE)
        // Only isCollected == 1 shows the filled love icon; any other value shows the plain like
        // icon.
        if (model.isCollected == 1) {
            view.like.setImageResource(R.drawable.love)
        } else {
            view.like.setImageResource(R.drawable.ic_like)
        }
        view.likeLayout.setOnClickListener(CollectViewClickListener(view,this ,model, view ))
        view.shareLayout.setOnClickListener(ShareClickListener(view,this ,model, view))
        //评论
        view.commentLayout.setOnClickListener(NoopClickListener())
        // The source image is loaded even when the link is missing; only the link decides whether
        // sourceLayout is shown.
        ImageLoadUtils.loadImageSized(model.source?.image?.image, view.source, 400)
        if (model.source?.link.isNullOrEmpty()) {
            view.sourceLayout.visibility = View.GONE
        } else {
            view.sourceLayout.visibility = View.VISIBLE
            view.sourceLayout.setOnClickListener(ShareOriginalClickListener(this,model, view))
        }
    }

    /**
     * Used only for the home page: the withdraw view is shown, with a delete listener for this
     * article, only when AppContext.bloggerSpecialUser is 1.
     */
    private fun setupWithDrawView(articleId: Int, view: View) {
        if (AppContext.bloggerSpecialUser == 1) {
            view.visibility = View.VISIBLE
            view.setOnClickListener(DeleteClickListener(this,articleId))
        } else {
            view.visibility = View.GONE
        }
    }

}
