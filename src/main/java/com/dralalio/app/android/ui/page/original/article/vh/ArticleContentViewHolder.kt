/*
 * Fills one blogger_dynamic_item row from an ArticleContentModel: avatar, name, identity, relative
 * publish time, text, tag chips, images and a follow toggle. bindArticle stores the model in
 * itemView.tag and skips the whole bind when an equal model is already shown. Images take one of
 * three layouts. A single image uses the first fixed slot, two or three images use the three fixed
 * slots, and four or more use the gridRecycler with a fresh ArticleDynamicImageAdapter. The click
 * listeners each receive this holder and the model. For the follow toggle, the listener is cleared
 * before isChecked is restored, so setting the state does not fire FollowCheckedListener.
 */
package com.dralalio.app.android.ui.page.original.article.vh

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.blogger.adapter.RecognitionViewProvider
import com.dralalio.app.android.ui.page.blogger.model.BloggerDynamicImageModel
import com.dralalio.app.android.ui.page.blogger.model.BloggerTagModel
import com.dralalio.app.android.ui.page.original.article.adapter.ArticleDynamicImageAdapter
import com.dralalio.app.android.ui.page.original.article.model.ArticleContentModel
import com.dralalio.app.android.utils.DateUtils
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.CYZSImageView
import com.dralalio.app.android.widget.FlowLayout
import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView
import com.dralalio.common.util.ScreenUtils

/**
 * 内容块
 */
class ArticleContentViewHolder(context: Context, parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.blogger_dynamic_item, parent, false)), RecognitionViewProvider {

    /**
     * Taken from the inflated row rather than the constructor argument. It is used to build tag
     * chips and the image grid adapter.
     */
    private var context = itemView.context

    /**
     * 动态图片
     */
    var imageViews: List<CYZSImageView>? = listOf<CYZSImageView>(
            itemView.findViewById<View>(R.id.firstImage)!! as CYZSImageView,
            itemView.findViewById<View>(R.id.secondImage)!! as CYZSImageView,
            itemView.findViewById<View>(R.id.thirdImage)!! as CYZSImageView
    )
        /**
         * bindImages indexes slots 0 to 2 directly, so this list must keep exactly three views.
         * Outside code can read it but not replace it.
         */
        private set



    /**
     * Gathers the image views of the grid's rows by walking the indexes 0 to childCount minus 1.
     * Each index is looked up as an adapter position and cast to ArticleDynamicImageVH. The result
     * is empty when the grid has no child views.
     */
    override fun buildRecognitionViews(): ArrayList<View> {
        val recognitionViews = ArrayList<View>()
        for (i in 0..(itemView.findViewById<View>(R.id.gridRecycler)!! as CYZSLoadMoreRecyclerView).childCount - 1) {
            // The non-null cast requires every index below childCount to have a laid-out
            // ArticleDynamicImageVH at that adapter position.
            val imageVH = (itemView.findViewById<View>(R.id.gridRecycler)!! as CYZSLoadMoreRecyclerView)
                    .findViewHolderForAdapterPosition(i) as ArticleDynamicImageVH
            recognitionViews.add(imageVH.itemView.findViewById<View>(R.id.imageView)!! as CYZSImageView)
        }
        return recognitionViews
    }

    fun bindArticle(model: ArticleContentModel?)
    {
        // A null model is ignored. A model equal to the tag leaves the row, including its
        // listeners, exactly as the earlier bind set it.
        if (model == null || itemView.tag == model) {
            return
        }
        // The tag is set before any view is filled, so the next call can compare against it.
        itemView.tag = model

        //头像
        ImageLoadUtils.loadImageThumb(model.avatar?.image, itemView.findViewById<View>(R.id.avatarImage)!! as CYZSImageView)
        itemView.findViewById<View>(R.id.avatarImage)!!.setOnClickListener(AvatarClickListener(this, model))

        //昵称
        if (model.name.isNullOrEmpty()) {
            // Both branches set visibility because rows are recycled. A row last hidden for an
            // empty name must be shown again for a model that has one.
            itemView.findViewById<View>(R.id.name)!!.visibility = View.GONE
        } else {
            itemView.findViewById<View>(R.id.name)!!.visibility = View.VISIBLE
            (itemView.findViewById<View>(R.id.name)!! as TextView).text = model.name
        }

        //头衔
        if (model.identity.isNullOrEmpty()) {
            itemView.findViewById<View>(R.id.identity)!!.visibility = View.GONE
        } else {
            itemView.findViewById<View>(R.id.identity)!!.visibility = View.VISIBLE
            (itemView.findViewById<View>(R.id.identity)!! as TextView).text = model.identity
        }

        //发布时间
        (itemView.findViewById<View>(R.id.publishTime)!! as TextView).text = DateUtils.formatRelativeSpan(model.publishTime)

        //动态内容
        if (model.content.isNullOrEmpty()) {
            itemView.findViewById<View>(R.id.content)!!.visibility = View.GONE
        } else {
            itemView.findViewById<View>(R.id.content)!!.visibility = View.VISIBLE
            (itemView.findViewById<View>(R.id.content)!! as TextView).text = model.content
        }

        //设置tagView
        itemView.findViewById<View>(R.id.flowLayout)!!.visibility = View.VISIBLE
        // Setting any click listener also makes the tag row clickable.
        itemView.findViewById<View>(R.id.flowLayout)!!.setOnClickListener(NoOpClickListener.INSTANCE)
        (itemView.findViewById<View>(R.id.flowLayout)!! as FlowLayout).removeAllViews()
        // Old chips are removed first so a recycled row does not pile them up. With no tags the
        // range is empty and the row stays visible but blank. Each chip is 22dp tall with wrapped
        // width.
        for (i in 0..model.tags.size - 1) {
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(22.toFloat()))
            (itemView.findViewById<View>(R.id.flowLayout)!! as FlowLayout).addView(createTagView(model.tags[i]), params)
        }

        bindImages(model, itemView)

        //关注按钮
        itemView.findViewById<View>(R.id.toggleButton)!!.visibility = if (model.isFollowed == 1) View.GONE else View.VISIBLE
        (itemView.findViewById<View>(R.id.toggleButton)!! as ToggleButton).setOnCheckedChangeListener(null)
        (itemView.findViewById<View>(R.id.toggleButton)!! as ToggleButton).isChecked = model.isFollowed == 1
        (itemView.findViewById<View>(R.id.toggleButton)!! as ToggleButton).setOnCheckedChangeListener(FollowCheckedListener(this, model))
    }

    //多图片
    private fun bindImages(model: ArticleContentModel, view: View) {
        // The number of images picks the layout. For example, 1 uses slot 0 only, 3 uses all three
        // slots, and 5 switches to the grid.
        val images = model.images
        // Both containers are hidden first, and each branch re-shows only the one it uses. A null
        // list leaves both hidden.
        view.findViewById<View>(R.id.multiImageLay)!!.visibility = View.GONE
        view.findViewById<View>(R.id.gridRecycler)!!.visibility = View.GONE
        if (images == null)
            return
        when (images.size) {
            // Zero images: both containers were already hidden above.
            0 -> {
                view.findViewById<View>(R.id.multiImageLay)!!.visibility = View.GONE
            }
            1 -> {
                view.findViewById<View>(R.id.multiImageLay)!!.visibility = View.VISIBLE
                // One image: slot 0 gets a 0.75 aspect ratio. Slot 1 becomes INVISIBLE, so it
                // still takes space. Slot 2 becomes GONE.
                for (i in 0..2) {
                    when (i) {
                        0 -> {
                            //第一张
                            imageViews!![i].setAspectRatio(0.75f)
                            ImageLoadUtils.loadImageSized(images[i].image, imageViews!![i], 400)
                            // The click list holds just this one URL, and the clicked index is 0.
                            val imgList: ArrayList<String?> = ArrayList()
                            imgList.add(images[i].image)
                            imageViews!![i].setOnClickListener(ImageListClickListener(imgList, i, this, view, model))
                        }
                        1 -> {

                            imageViews!![i].visibility = View.INVISIBLE
                        }
                        else -> {
                            imageViews!![i].visibility = View.GONE
                        }
                    }
                }
            }
            2, 3 -> {
                view.findViewById<View>(R.id.multiImageLay)!!.visibility = View.VISIBLE
                val imageUrls: ArrayList<String?> = ArrayList()
                val imageList: ArrayList<CYZSImageView> = ArrayList()
                // Every slot is hidden first, then shown again only when i is less than the size.
                // With two images, slots 0 and 1 show and slot 2 stays GONE.
                for (i in 0..2) {
                    imageViews!![i].visibility = View.GONE
                    if (i < images.size) {
                        imageViews!![i].setAspectRatio(0.75f)
                        ImageLoadUtils.loadImageSized(images[i].image, imageViews!![i], 400)
                        imageViews!![i].visibility = View.VISIBLE
                        imageUrls.add(images[i].image)
                        imageList.add(imageViews!![i])
                        // Every listener is passed the same imageUrls and imageList objects while
                        // the loop is still adding to them, along with the full images list and
                        // the slot's own index.
                        imageViews!![i].setOnClickListener(ImageGroupClickListener(i, images, imageUrls, imageList, this, view, model))
                    }
                }
            }
            else -> {
                // Four or more images: the fixed slots stay hidden and the grid is shown with 8dp
                // header and footer heights.
                view.findViewById<View>(R.id.gridRecycler)!!.visibility = View.VISIBLE
                (view.findViewById<View>(R.id.gridRecycler)!! as CYZSLoadMoreRecyclerView).setCustomLayoutManager(3, 1, false)
                (view.findViewById<View>(R.id.gridRecycler)!! as CYZSLoadMoreRecyclerView).setHeaderHeight(ScreenUtils.dpToPx(8f))
                (view.findViewById<View>(R.id.gridRecycler)!! as CYZSLoadMoreRecyclerView).setFooterHeight(ScreenUtils.dpToPx(8f))
                var position = 0
                // A new adapter is built on every bind that reaches this branch, and it is given
                // the article id.
                val adapter =  ArticleDynamicImageAdapter(context, this, model.articleId)
                for (image in images) {

                    // One grid item is added per image. Each item is built from the whole
                    // model.images list.
                    val dynamicImageModel = BloggerDynamicImageModel(model.images)
                    adapter.addItem(dynamicImageModel)
                    position++
                }
                (view.findViewById<View>(R.id.gridRecycler)!! as CYZSLoadMoreRecyclerView).adapter = adapter
            }
        }
    }

    //创建标签
    private fun createTagView(model: BloggerTagModel): TextView {
        // Builds one tag chip: 12sp grey text, 8dp padding left and right, 3dp top and bottom,
        // centred on one line with an ellipsis at the end.
        val textView = TextView(context)
        textView.isClickable = true
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextColor(ContextCompat.getColor(context, R.color.mainColorGrey))
        val paddingLeftRight = ScreenUtils.dpToPx(8f)
        val paddingTopDown = ScreenUtils.dpToPx(3f)
        textView.setPadding(paddingLeftRight, paddingTopDown, paddingLeftRight, paddingTopDown)
        // A null tagName shows as empty text instead of failing.
        textView.text = if (model.tagName == null) "" else model.tagName
        textView.setGravity(Gravity.CENTER)
        textView.setMaxLines(1)
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setBackgroundResource(R.drawable.tag_list_item)
        // Tapping a chip goes to TagClickListener with this holder and the chip's own tag model.
        textView.setOnClickListener(TagClickListener(this, model))
        return textView
    }
}
