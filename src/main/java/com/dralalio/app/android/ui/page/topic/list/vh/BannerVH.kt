/*
 * Binds a banner model to a row holding two image views, filling each from the first two entries
 * of the model's list and attaching click listeners that receive the holder and the whole model.
 * The views are looked up once, when the holder is built, and reused on every bind.
 */
package com.dralalio.app.android.ui.page.topic.list.vh

import android.view.View
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.topic.list.model.BannerAdapterModel
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.FitImageView

/**
 * 双图 banner
 */
class BannerVH(private val context: Context, parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_banner, parent, false)) {

    private val firstImageView = itemView.findViewById<View>(R.id.first_imageView) as FitImageView
    private val secondImageView = itemView.findViewById<View>(R.id.second_imageView) as FitImageView


    /**
     * Does nothing when the model is null or its list is null or empty, so the views and listeners
     * keep whatever an earlier bind left. Entries past index 1 are ignored.
     */
    fun bindModel(model: BannerAdapterModel?) {
        if (model != null) {
            val bannerList = model.list
            if (bannerList != null && bannerList.isNotEmpty()) {
                if (bannerList[0].image != null) {
                    // The ratio is taken from the entry's own image width and height and is set
                    // before the load call.
                    firstImageView.setRatio(bannerList[0].image!!.getWidth(), bannerList[0].image!!.getHeight())
                    ImageLoadUtils.loadImageSized(bannerList[0].image!!.image, firstImageView, 400)
                } else {
                    ImageLoadUtils.loadImageSized("", firstImageView, 400)
                }

                if (bannerList.size > 1) {
                    if (bannerList[1].image != null) {
                        secondImageView.setRatio(bannerList[1].image!!.getWidth(), bannerList[1].image!!.getHeight())
                        ImageLoadUtils.loadImageSized(bannerList[1].image!!.image, secondImageView, 400)
                    } else {
                        ImageLoadUtils.loadImageSized("", secondImageView, 400)
                    }
                } else {
                    // A list with one entry still gives the second view a load call, with an empty
                    // string.
                    ImageLoadUtils.loadImageSized("", secondImageView, 400)
                }
                firstImageView.setOnClickListener(BannerFirstClickListener(this, model))
                secondImageView.setOnClickListener(BannerSecondClickListener(this, model))
            }
        }
    }
}
