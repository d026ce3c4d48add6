/*
 * Receives image-load results as messages and applies them to the detect fragment's views,
 * tracking whether the shown image is a GIF and whether it is ready. Code 103 carries the loaded
 * Bitmap or GifDrawable in obj, and code 102 signals a failure. Both codes hide the activity's
 * loading indicator.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment

import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.TouchImageView
import pl.droidsonroids.gif.GifDrawable
import java.lang.ref.WeakReference

class ImageDetectHandler(target: ImageDetectItemFragment) : Handler() {

    /**
     * Held weakly so that queued messages do not keep a closed fragment alive; once the fragment
     * is collected, handleMessage drops the message.
     */
    private var fragmentRef: WeakReference<ImageDetectItemFragment>? = WeakReference<ImageDetectItemFragment>(target)

    override fun handleMessage(msg: Message) {

        val bookFragment = fragmentRef?.get()
        bookFragment ?: return

        when (msg.what) {
            // 图片加载成功
            103 -> {
                // The activity is cast to BaseActivity without a check, so the fragment must be
                // hosted by one.
                if (bookFragment.activity != null) {
                    (bookFragment.activity as BaseActivity).hideLoading()
                    if (msg.obj != null && bookFragment.view != null) {
                        when (msg.obj) {
                            is Bitmap -> {
                                bookFragment.isGif = false
                                bookFragment.view!!.findViewById<TouchImageView>(R.id.detect_image)!!.setImageBitmap(msg.obj as Bitmap)
                                // Marks are drawn only on bitmaps and only when readRef() returns
                                // true, so GIFs never get marks.
                                if (bookFragment.readRef()) {
                                    bookFragment.drawMarks()
                                }

                            }
                            is GifDrawable -> {
                                bookFragment.isGif = true
                                bookFragment.view!!.findViewById<TouchImageView>(R.id.detect_image)!!.setImageDrawable(msg.obj as GifDrawable)
                            }
                        }

                        // This runs for any non-null obj, so even a type other than Bitmap or
                        // GifDrawable enables zoom and swipe and sets isReady.
                        bookFragment.view!!.findViewById<TouchImageView>(R.id.detect_image)!!.setZoomEnabled(true)

                        bookFragment.view!!.findViewById<TouchImageView>(R.id.detect_image)!!.setSwipeEnabled(true)
                        bookFragment.isReady = true
                        bookFragment.view!!.findViewById<ImageView>(R.id.detect_loading_image)!!.visibility = View.GONE
                    }
                }
            }
            // 图片加载失败
            102 -> {
                ImageLoadUtils.showToast("获取图片失败")
                if (bookFragment.activity != null) {
                    (bookFragment.activity as BaseActivity).hideLoading()
                }
                // On failure the loading image stays visible and isReady is cleared.
                bookFragment.isReady = false
            }
            else -> {
            }
        }
    }
}
