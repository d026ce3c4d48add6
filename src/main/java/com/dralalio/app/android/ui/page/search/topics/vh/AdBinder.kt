/*
 * Binds an ad image item view: it sizes the image to screen width by the model's aspect ratio,
 * loads it, and wires the tap and close actions. The view's tag keeps the last loaded URL, so
 * rebinding a recycled view to the same ad skips the reload. The close button is visible only when
 * isFooter is true.
 */
package com.dralalio.app.android.ui.page.search.topics.vh

import android.view.View
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.FitImageView

class AdBinder {

    fun bindAd(itemView: View?, model: CYZSImage?, isFooter: Boolean = false, clickListener: ImageClickListener? = null) {
        // A null view or model leaves the view untouched.
        if (model == null || itemView == null) {
            return
        }

        (itemView.findViewById<View>(R.id.advertiseImageView) as FitImageView).setWidthFromRatio(AppContext.mScreenWidth, model.width, model.height)
        // No tag means nothing has loaded yet. A String tag triggers a reload only when the URL
        // differs. Any other tag type leaves the image as it is.
        if (itemView.findViewById<View>(R.id.advertiseImageView)!!.getTag() == null) {
            ImageLoadUtils.loadImageSize600(model.image, itemView.findViewById<View>(R.id.advertiseImageView) as FitImageView, 600)
            itemView.findViewById<View>(R.id.advertiseImageView)!!.tag = model.image
        } else if (itemView.findViewById<View>(R.id.advertiseImageView)!!.getTag() is String) {
            val previousUrl = itemView.findViewById<View>(R.id.advertiseImageView)!!.getTag() as String
            if (previousUrl != model.image) {
                ImageLoadUtils.loadImageSize600(model.image, itemView.findViewById<View>(R.id.advertiseImageView) as FitImageView, 600)
                itemView.findViewById<View>(R.id.advertiseImageView)!!.tag = model.image
            }
        }

        // Listeners are set again on every bind, so they refer to the current model.
        itemView.findViewById<View>(R.id.advertiseImageView)!!.setOnClickListener(ImageLinkClickListener(model, itemView))

        itemView.findViewById<View>(R.id.closeAdImageView)!!.visibility = if (isFooter) View.VISIBLE else View.GONE
        // The close listener is attached even while the button is hidden.
        itemView.findViewById<View>(R.id.closeAdImageView)!!.setOnClickListener(ImageCloseClickListener(clickListener, model))
    }
}
