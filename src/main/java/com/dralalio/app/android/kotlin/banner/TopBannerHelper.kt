/*
 * Static helpers that resize a BloggerHeader's top image as the user drags it, and spring it back.
 * scrollTopImage grows or shrinks the image by a drag delta, but never below bannerHeight.
 * sendScrollMessage records how far the image is stretched in totalDiff and queues a delayed
 * handler message that carries step sizes. reset clears totalDiff and request, then asks the
 * hosting screen to reload.
 */
package com.dralalio.app.android.kotlin.banner

import android.os.Message
import android.view.ViewGroup
import com.dralalio.app.android.ui.base.activity.more.BaseRecyclerActivity
import com.dralalio.app.android.ui.page.blogger.BloggerActivity
import com.dralalio.app.android.ui.page.topic.detail.TopicDetailActivity

object TopBannerHelper {
    @JvmStatic fun reset(target: BloggerHeader) {
        resetAndRefresh(target)
    }

    /**
     * Ignores target and returns the default header's maxTopHeight, so every header reports the
     * same range.
     */
    @JvmStatic fun getScrollRange(target: BloggerHeader): Int = BloggerHeader.DEFAULT.maxTopHeight

    /**
     * Example: old height 400, bannerHeight 300 and diff 50 give height 450 and scale 1.125.
     */
    @JvmStatic fun scrollTopImage(target: BloggerHeader, diff: Float) {
        val params = target.topImageView.layoutParams
        val oldHeight = params.height
        val newHeight = (oldHeight + diff)
        params.height = if (newHeight < target.bannerHeight) target.bannerHeight else newHeight.toInt()
        // The scale uses the clamped height, so with old height 400 and diff -200 the height stops
        // at 300 and the scale is 0.75.
        val scaleSize = params.height.toFloat() / oldHeight
        target.topImageView.setScale(scaleSize, scaleSize)
        target.topImageView.setLayoutParams(params)
        target.performChangeTopExtraOperation(params, oldHeight)
    }

    @JvmStatic fun getTopImageHeight(target: BloggerHeader): Int {
        return target.topImageView.layoutParams.height
    }

    @JvmStatic fun resetTopImage(target: BloggerHeader) {
        val params = target.topImageView.layoutParams
        target.topImageView.resetMatrix()
        params.height = target.bannerHeight
        target.topImageView.setLayoutParams(params)
        target.performResetTopExtraOperation()
    }

    @JvmStatic fun sendScrollMessage(target: BloggerHeader) {
        var msg: Message
        // Example: height 500 and banner 300 give totalDiff 200, so arg1 = 200/10+10 = 30 (or the
        // max diff if that is smaller) and arg2 = 200-20 = 180, using integer division.
        target.totalDiff = target.topImageView.layoutParams.height - target.bannerHeight
        msg = Message()
        msg.arg1 = if (target.totalDiff / 10 + 10 > BloggerConstants.maxDiffOf(BloggerHeader.DEFAULT)) BloggerConstants.maxDiffOf(BloggerHeader.DEFAULT) else target.totalDiff / 10 + 10
        msg.what = BloggerConstants.minSpeedOf(BloggerHeader.DEFAULT)
        msg.arg2 = target.totalDiff - target.totalDiff / 10
        target.mHandler.sendMessageDelayed(msg, BloggerConstants.delayMillisOf(BloggerHeader.DEFAULT))
    }

    @JvmStatic fun onTopImageChanged(target: BloggerHeader, params: ViewGroup.LayoutParams, oldHeight: Int) {

    }

    @JvmStatic fun onScrollIdle(target: BloggerHeader) {
    }

    private fun resetAndRefresh(target: BloggerHeader) {
        target.totalDiff = 0
        target.request = false
        // The first matching branch wins; a context of any other type still has its state cleared
        // but triggers no reload.
        when (target.sContext) {
            is BaseRecyclerActivity<*, *> -> (target.sContext as BaseRecyclerActivity<*, *>).onRefreshRequested()
            is BloggerActivity -> (target.sContext as BloggerActivity).loadBlogger()
            is TopicDetailActivity -> (target.sContext as TopicDetailActivity).loadTopic()
        }
    }
}
