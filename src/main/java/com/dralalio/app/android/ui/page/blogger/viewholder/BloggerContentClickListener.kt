/*
 * Handles a debounced tap on a blogger's content item. It logs an analytics event tagged
 * "dynamics_original", then opens OriginalActivity with the item's source link, share info, id,
 * avatar and collected flag.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder

import android.app.Activity
import android.view.View
import com.dralalio.app.android.listener.DebouncedClickListener
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel
import com.dralalio.app.android.ui.page.original.OriginalActivity
import com.dralalio.app.android.utils.analytics.AnalyticsEvents

class BloggerContentClickListener(private val holder: BloggerDynamicNewVH, private val model: BloggerContentModel) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        // tabName and topicName must be set on the holder before any tap, because !! throws when
        // either is null.
        AnalyticsEvents.trackDynamicsIconClick(model.articleId, model.name, model.bloggerId, model.content, holder.tabName!!.toString(), holder.topicName!!.toString(), "dynamics_original")
        OriginalActivity.goToPage(holder.mContext as Activity, model.source?.link, model.shareInfo, model.articleId.toString(), model.avatar?.image, model.isCollected == 1)
    }
}
