/*
 * When run, shows guide 256 on the holder's Activity with a listener tied to this task; mContext
 * must be an Activity.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh

import android.app.Activity
import com.dralalio.app.android.widget.guide.GuideHelper

/**
 *
 * @desc 发现页引导线任务
 *
 */
class DiscoveryGuideTask(val holder: DiscoveryRecommendVH) : Runnable {
    override fun run() {
        val context = holder.mContext as Activity
        GuideHelper.show(context, 256, DiscoveryGuideListener(this))
    }
}
