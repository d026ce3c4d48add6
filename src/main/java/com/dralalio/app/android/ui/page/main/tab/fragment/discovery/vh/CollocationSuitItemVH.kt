/*
 * Binds a SuitModel to a list cell: it loads the image, shows the collect count and a liked or
 * unliked icon, and attaches click handlers that get this holder and the value. findView must run
 * before bindTo, because bindTo dereferences the views it assigns with !!.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitModel
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.CYZSDraweeView
import com.dralalio.app.android.widget.FitImageView
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder
import com.dralalio.app.android.widget.ShapeTextView

class CollocationSuitItemVH(context: Context, group: ViewGroup?, val title: String? = "") : BaseViewHolder<SuitModel>(context, group, R.layout.item_collocation) {
    private var imageView: FitImageView? = null
    @JvmField
    internal var mLikeNumTxt: ShapeTextView? = null

    override fun findView(itemView: View) {
        imageView = itemView.findViewById<View>(R.id.image) as FitImageView
        mLikeNumTxt = itemView.findViewById<View>(R.id.likeNum) as ShapeTextView
        mCollectImage = itemView.findViewById<View>(R.id.likeImg) as ImageView
    }

    @JvmField
    var mData: SuitModel? = null
    @JvmField
    var mCollectImage: ImageView? = null

    override fun bindTo(value: SuitModel, position: Int) {
        this.mData = value
        // The image is requested at size 400, and imageView is cast to CYZSDraweeView, so the
        // image view must be one or the cast throws.
        ImageLoadUtils.loadImageSized(mData?.image?.image, imageView as CYZSDraweeView?, 400)
        mLikeNumTxt!!.setText(mData!!.collectCount.toString())
        mCollectImage!!.setImageResource(if (mData!!.isCollected) R.mipmap.icon_card_liked else R.mipmap.icon_card_like)
        // Fresh listeners are set on every bind, so a recycled holder acts on the value it now
        // shows and not on an earlier one.
        itemView!!.setOnClickListener(CollocationSuitClickListener(this, value))
        mLikeNumTxt!!.setOnClickListener(CollocationSuitCollectListener(this, value))
    }
}
