/*
 * Handles taps on a dynamic's source link: records an analytics event tagged "dynamics_original"
 * with the holder's tab and topic names, then opens OriginalActivity.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder

import android.app.Activity
import android.view.View

import com.dralalio.app.android.listener.DebouncedClickListener
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel
import com.dralalio.app.android.ui.page.original.OriginalActivity
import com.dralalio.app.android.utils.analytics.AnalyticsEvents

class ShareOriginalClickListener(private val holder: BloggerDynamicVH, private val model: BloggerContentModel, val view: View) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        AnalyticsEvents.trackDynamicsIconClick(model.articleId, model.name, model.bloggerId, model.content, holder.tabName!!.toString(), holder.topicName!!.toString(), "dynamics_original")
        // Passes the source link, share info, article id as a string, avatar image and whether
        // isCollected equals 1.
        OriginalActivity.goToPage(holder.mContext as Activity, model.source?.link, model.shareInfo, model.articleId.toString(), model.avatar?.image, model.isCollected == 1)
    }

}
