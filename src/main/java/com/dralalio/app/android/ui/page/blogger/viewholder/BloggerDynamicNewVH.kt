/*
 * Binds one blogger content record into a feed row. The row shows either a plain text block or a
 * full post made of an author header, expandable content with inline links, an image strip, a
 * goods strip, tags, and a footer with like, share, comment and source actions. bindTo picks the
 * layout from isText and then calls the private setup helpers in order. Each helper hides its
 * section when its data is null or empty. Click and layout listeners receive this holder and the
 * bound record. buildRecognitionViews reads back the image views bound by the image strip, so it
 * depends on showImage having set that strip's adapter.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.kotlin.ContextExtensions
import com.dralalio.app.android.kotlin.custom.EllipsisTextView
import com.dralalio.app.android.ui.page.blogger.adapter.BloggerDynamicImageNewAdapter
import com.dralalio.app.android.ui.page.blogger.adapter.BloggerDynamicSameGoodsAdapter
import com.dralalio.app.android.ui.page.blogger.adapter.RecognitionViewProvider
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel
import com.dralalio.app.android.ui.page.blogger.model.BloggerDynamicImageModel
import com.dralalio.app.android.ui.page.blogger.model.BloggerTagModel
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder
import com.dralalio.app.android.utils.DateUtils
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.utils.analytics.AnalyticsEvents
import com.dralalio.app.android.widget.CYZSHorizontalRecyclerView
import com.dralalio.app.android.widget.CYZSImageView
import com.dralalio.app.android.widget.FlowLayout
import com.dralalio.app.android.widget.MediumTextView
import com.dralalio.common.util.ScreenUtils
import com.dralalio.app.android.widget.ShapeTextView
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import kotlin.jvm.internal.Ref

/**
 * homePage gates the withdraw button. tabName and topicName are passed as text to analytics and to
 * the image adapter. The tracking call in bindTo dereferences them with !!, so they must be
 * non-null whenever a non-text post is bound.
 */
class BloggerDynamicNewVH(context: Context, group: ViewGroup?, val homePage: Boolean = false, var tabName: StringBuffer? = StringBuffer(""), var topicName: StringBuffer? = StringBuffer("")) : BaseViewHolder<BloggerContentModel>(context, group, R.layout.view_holder_blogger_dynamic_new), RecognitionViewProvider {
    /**
     * Holds the record from the last bindTo call. Kotlin's != calls equals, so rebinding an equal
     * record skips all the view work below.
     */
    private var mData: BloggerContentModel? = null


    /**
     * Nothing is cached here. Every method looks up its views through itemView.findViewById each
     * time it runs.
     */
    override fun findView(view: View) {

    }

    override fun bindTo(data: BloggerContentModel?, position: Int) {
        // A null record that follows a non-null one still clears mData before the null check
        // returns.
        if (mData != data) {
            mData = data
        } else {
            return
        }
        if (null == data) {
            return
        }
        // The margin changes only when rootLay's params are RelativeLayout params, because the
        // safe cast yields null otherwise and ?. skips the assignment. Text posts get 15dp and
        // other posts get 30dp.
        val params = itemView.findViewById<LinearLayout>(R.id.rootLay)!!.layoutParams as? RelativeLayout.LayoutParams
        params?.topMargin = ScreenUtils.dpToPx(if (data.isText == 1) 15f else 30f)
        // isText equal to 1 shows describeLay and hides dynamicLay. Any other value, including 0,
        // does the reverse.
        itemView.findViewById<RelativeLayout>(R.id.describeLay)!!.visibility = if (data.isText == 1) View.VISIBLE else View.GONE
        itemView.findViewById<RelativeLayout>(R.id.dynamicLay)!!.visibility = if (data.isText == 1) View.GONE else View.VISIBLE
        if (data.isText == 1) {
            itemView.findViewById<ShapeTextView>(R.id.dynamicDescribe)!!.text = data.content
            // alignStyle 1 centers the text and 2 aligns it to the end. Every other value falls
            // back to start.
            when (data.alignStyle) {
                1 -> itemView.findViewById<ShapeTextView>(R.id.dynamicDescribe)!!.gravity = Gravity.CENTER
                2 -> itemView.findViewById<ShapeTextView>(R.id.dynamicDescribe)!!.gravity = Gravity.END
                else -> itemView.findViewById<ShapeTextView>(R.id.dynamicDescribe)!!.gravity = Gravity.START
            }
        } else {
            // isHasTrack is stored on the record, so the view event fires once per record object
            // even when it is rebound or scrolled back into view.
            if (!data.isHasTrack) {
                AnalyticsEvents.trackDynamicsIconClick(data.articleId, data.name, data.bloggerId, data.content, tabName!!.toString(), topicName!!.toString(), "dynamics_view")
                data.isHasTrack = true
            }
            // blogger info
            ImageLoadUtils.loadImageThumb(data.avatar?.image, itemView.findViewById<CYZSImageView>(R.id.avatarImage))
            itemView.findViewById<CYZSImageView>(R.id.avatarImage)!!.setOnClickListener(AvatarClickListener(this,data))
            // An empty or null name hides the view, so a recycled row never keeps the previous
            // author's name.
            if (TextUtils.isEmpty(data.name)) {
                itemView.findViewById<MediumTextView>(R.id.name)!!.visibility = View.GONE
            } else {
                itemView.findViewById<MediumTextView>(R.id.name)!!.visibility = View.VISIBLE
                itemView.findViewById<MediumTextView>(R.id.name)!!.text = data.name
            }
            if (TextUtils.isEmpty(data.identity)) {
                itemView.findViewById<TextView>(R.id.identity)!!.visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.identity)!!.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.identity)!!.text = data.identity
            }

            // A hot count of zero or less hides both the flag and the number.
            if (data.hotCount > 0) {
                itemView.findViewById<ImageView>(R.id.hotFlag)!!.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.hotCount)!!.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.hotCount)!!.text = data.hotCount.toString()
            } else {
                itemView.findViewById<ImageView>(R.id.hotFlag)!!.visibility = View.GONE
                itemView.findViewById<TextView>(R.id.hotCount)!!.visibility = View.GONE
            }

            itemView.findViewById<TextView>(R.id.publishTime)!!.text = DateUtils.formatRelativeSpan(data.publishTime)

            // content
            if (TextUtils.isEmpty(data.content)) {
                itemView.findViewById<EllipsisTextView>(R.id.content)!!.visibility = View.GONE
                itemView.findViewById<TextView>(R.id.fullText)!!.visibility = View.GONE
            } else {
                itemView.findViewById<EllipsisTextView>(R.id.content)!!.visibility = View.VISIBLE
                // These lines reset the view to collapsed: the show-all label, two lines and an
                // end ellipsis. The stored expand state is applied afterwards.
                itemView.findViewById<TextView>(R.id.fullText)!!.text = itemView.context.getString(R.string.text_show_all_content)
                itemView.findViewById<EllipsisTextView>(R.id.content)!!.maxLines = 2
                itemView.findViewById<EllipsisTextView>(R.id.content)!!.ellipsize = TextUtils.TruncateAt.END
                // contentInsertLink strips the braces and attaches link spans. LinkMovementMethod
                // is what lets those spans receive taps.
                itemView.findViewById<EllipsisTextView>(R.id.content)!!.text = contentInsertLink(data.content,data.contentLinks)
                itemView.findViewById<EllipsisTextView>(R.id.content)!!.movementMethod = LinkMovementMethod.getInstance()
                // When showLineCount is set, the toggle appears only for text longer than two
                // lines, and isShowAllContent chooses between unlimited lines and the collapsed
                // form. For example, showLineCount 5 with isShowAllContent false gives two
                // ellipsized lines and the show-all label. When showLineCount is 0, the decision
                // is left to ContentLayoutListener, which runs on the content view's global layout
                // callback.
                if (data.showLineCount != 0) {
                    itemView.findViewById<TextView>(R.id.fullText)!!.visibility = if (data.showLineCount > 2) View.VISIBLE else View.GONE
                    itemView.findViewById<EllipsisTextView>(R.id.content)!!.maxLines =if (data.isShowAllContent) Int.MAX_VALUE else 2
                    itemView.findViewById<EllipsisTextView>(R.id.content)!!.ellipsize = if (data.isShowAllContent) null else TextUtils.TruncateAt.END
                    itemView.findViewById<TextView>(R.id.fullText)!!.text = itemView.context.getString(if (data.isShowAllContent) R.string.text_hidden_all_content else R.string.text_show_all_content)
                } else {
                    itemView.findViewById<EllipsisTextView>(R.id.content)!!.viewTreeObserver
                            .addOnGlobalLayoutListener(ContentLayoutListener(itemView,this, data))
                }

                // A fresh listener carrying the current record is attached on every bind,
                // replacing the one from the record this row showed before.
                itemView.findViewById<TextView>(R.id.fullText)!!.setOnClickListener(ContentExpandClickListener(itemView,this, data))
            }


            // images
            showImage(data,itemView)


            showSameGoods(data,itemView)

            // tag
            setupFlowLayoutView(data.tags,itemView)

            setupShareView(data,itemView)
            // withdraw button, only shown to special blogger users
            if (homePage) {
                setupWithDrawView(data.articleId,itemView.findViewById<ShapeTextView>(R.id.withdrawView)!!)
            }
        }
    }


    //处理内容中的跳转链接
    fun contentInsertLink(content: String, links: List<String>?): SpannableString {

        // Braces in the raw content mark the link ranges. The displayed text drops them, so each
        // earlier link shifts later positions left by two characters.
        val contentReal = content.replace("{", "").replace("}", "")
        val string = SpannableString(contentReal)
        if (!links.isNullOrEmpty()) {
            // search position shared by "{" and "}" lookups, also handed to each span
            val indexEnd = Ref.IntRef()
            indexEnd.element = 0
            // Counts the links handled so far, which equals the number of brace pairs removed
            // before the current one.
            var index = 0
            links?.forEach {
                // After a closing-brace search fails, every later link is skipped. return@forEach
                // only leaves the current iteration, so the loop keeps running but does nothing.
                if (indexEnd.element == -1) return@forEach
                val startIndex = content.indexOf("{", indexEnd.element)
                // The closing brace is searched from one past the previous end, while the opening
                // brace is searched from the previous end itself.
                indexEnd.element = content.indexOf("}", indexEnd.element + 1)
                // Example: content "a{bc}d{ef}" with two links gives the text "abcdef". The first
                // link has start 1, end 4 and index 0, so the span is 1 to 3, covering "bc". The
                // second has start 6, end 9 and index 1, so the span is 4 to 6, covering "ef". The
                // end passed to setSpan is exclusive.
                if (startIndex != -1 && indexEnd.element != -1 && startIndex < indexEnd.element) {
                    string.setSpan(LinkClickableSpan(it, false, ContextExtensions.getColor(mContext, R.color.link_color), this, content, indexEnd, string),
                            (startIndex - (index) * 2),
                            (indexEnd.element - (index) * 2) - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                index++
            }

        }
        // With null or empty links, the result is the brace-free text with no spans.
        return string
    }

    /*
     * @param data
     * @param itemView
     * 处理图片横向列表
     */
    private fun showImage(data: BloggerContentModel,itemView: View) {
        // A null or empty image list hides the strip.
        if (data.images != null && data.images.size > 0) {
            itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.recyclerView)!!.visibility = View.VISIBLE
            itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.recyclerView)!!.clipToPadding = false
            itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.recyclerView)!!.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false)
            itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.recyclerView)!!.setDividerSpacing(ScreenUtils.dpToPx(8f))
            // A new adapter is built on every bind, replacing the previous one on the recycler.
            val adapter = BloggerDynamicImageNewAdapter(mContext, this,data.articleId,tabName.toString(),topicName.toString())

            // Adds one item for each of the first nine images (indices 0 to 8), and each item
            // wraps the whole images list. For example, 12 images give 9 adapter items.
            data.images.forEachIndexed { index, item ->
                //只显示9张图
                if (index <= 8) {
                    adapter.addItem(BloggerDynamicImageModel(data.images))
                }
            }
            itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.recyclerView)!!.adapter = adapter
            OverScrollDecoratorHelper.setUpOverScroll(itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.recyclerView), 1)
        } else {
            itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.recyclerView)!!.visibility = View.GONE
        }
    }


    //达人种草
    private fun showSameGoods(data: BloggerContentModel,itemView: View) {
        // A null or empty goods list hides the strip. Unlike images, all goods are added with no
        // cap.
        if (null != data.goods && data.goods.size > 0) {
            itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.sameGoodsRecycler)!!.visibility = View.VISIBLE
            val mAdapter = BloggerDynamicSameGoodsAdapter(mContext, true)
            mAdapter.addAllItems(data.goods)
            itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.sameGoodsRecycler)!!.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false)
            itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.sameGoodsRecycler)!!.setDividerSpacing(ScreenUtils.dpToPx(8f))
            itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.sameGoodsRecycler)!!.clipToPadding = false
            itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.sameGoodsRecycler)!!.adapter = mAdapter
            OverScrollDecoratorHelper.setUpOverScroll(itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.sameGoodsRecycler), 1)
        } else {
            itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.sameGoodsRecycler)!!.visibility = View.GONE
        }
    }

    /**
     * 处理标签
     * @param datas
     * @param itemView
     */
    private fun setupFlowLayoutView(datas: MutableList<out BloggerTagModel>?, itemView: View) {

        if (!datas.isNullOrEmpty()) {
            itemView.findViewById<FlowLayout>(R.id.flowLayout)!!.visibility = View.VISIBLE
            // Setting a click listener makes the layout clickable, so taps on the space between
            // tags are handled here and not passed up to the row.
            itemView.findViewById<FlowLayout>(R.id.flowLayout)!!.setOnClickListener(DoNothingClickListener.instance)

            // The holder is reused across records, so the old tags are cleared first. Without
            // this, tags from the previous post would remain alongside the new ones.
            itemView.findViewById<FlowLayout>(R.id.flowLayout)!!.removeAllViews()
            for (i in 0..datas.size - 1) {
                // Each tag gets a fixed height of 22dp and a width that wraps its text.
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(22f))
                itemView.findViewById<FlowLayout>(R.id.flowLayout)!!.addView(buildTagText(datas.get(i)), layoutParams)
            }
        } else {
            itemView.findViewById<FlowLayout>(R.id.flowLayout)!!.visibility = View.GONE
        }

    }


    private fun buildTagText(bloggerTag: BloggerTagModel): TextView {
        val tagText = ShapeTextView(mContext)
        tagText.isClickable = true
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tagText.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_color))
        tagText.setPadding(ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx(3f), ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx(3f))
        // A null tagName renders as a lone "#".
        tagText.text = "#" + (bloggerTag.tagName ?: "")
        tagText.gravity = Gravity.CENTER
        tagText.maxLines = 1
        tagText.setEllipsize(TextUtils.TruncateAt.END)
        tagText.setFillColor(ContextExtensions.getColor(mContext, R.color.white))
        // The 11dp radius is half the 22dp tag height set in setupFlowLayoutView, which gives each
        // tag fully rounded ends.
        tagText.setCornerRadius(ScreenUtils.dpToPx(11f))
        tagText.setOnClickListener(TagClickListener(this,bloggerTag))
        return tagText
    }


    /**
     * 加载底部
     */
    private fun setupShareView(data: BloggerContentModel,itemView: View) {

        // Setting this listener makes shareLay clickable, so taps in the footer area outside the
        // action buttons stay in the footer.
        itemView.findViewById<RelativeLayout>(R.id.shareLay)!!.setOnClickListener(EmptyClickListener.instance)

        //like
        if (data.isCollected == 1) {
            itemView.findViewById<ImageView>(R.id.like)!!.setImageResource(R.drawable.like_button_icon_focus)
        } else {
            itemView.findViewById<ImageView>(R.id.like)!!.setImageResource(R.drawable.like_button_icon)
        }
        itemView.findViewById<LinearLayout>(R.id.likeLayout)!!.setOnClickListener(CollectClickListener(itemView,this, data))

        itemView.findViewById<LinearLayout>(R.id.shareLayout)!!.setOnClickListener(ShareClickListener2(itemView,this, data))

        itemView.findViewById<LinearLayout>(R.id.commentLayout)!!.setOnClickListener(NoOpViewClickListener())
        // The source image is loaded even when the link is empty. Only sourceLayout's visibility
        // depends on the link.
        ImageLoadUtils.loadImageSized(data.source?.image?.image, itemView.findViewById<CYZSImageView>(R.id.source), 400)
        // A null source makes the link null through ?., and TextUtils.isEmpty treats that as
        // empty.
        if (TextUtils.isEmpty(data.source?.link)) {
            itemView.findViewById<LinearLayout>(R.id.sourceLayout)!!.visibility = View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.sourceLayout)!!.visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.sourceLayout)!!.setOnClickListener(BloggerContentClickListener(this, data))
        }
    }

    private fun setupWithDrawView(articleId: Int, withDrawView: View) {
        // The button shows only when homePage is true, which is checked by the caller, and the
        // app-wide bloggerSpecialUser flag equals 1.
        if (AppContext.bloggerSpecialUser == 1) {
            withDrawView.visibility = View.VISIBLE
            withDrawView.setOnClickListener(DeleteClickListener2(this,articleId))
        } else {
            withDrawView.visibility = View.GONE
        }
    }

    override fun buildRecognitionViews(): ArrayList<View?> {

        val recognitionViews = ArrayList<View?>()
        // The images adapter must already be set. A position scrolled out of the horizontal list
        // has no bound holder and gets a null entry, so each view stays at its image's position.
        for (i in 0..itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount - 1) {

            // Casting to the nullable type lets a missing holder become null. A holder of a
            // different type would throw ClassCastException.
            val holder = itemView.findViewById<CYZSHorizontalRecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(i) as BloggerDynamicImageNewVH?

            recognitionViews.add(holder?.itemView?.findViewById<CYZSImageView>(R.id.imageView))

        }

        // The list has one entry per adapter item, which showImage caps at nine, and its entries
        // are ordered by adapter position.
        return recognitionViews
    }
}
