/*
 * Reacts when guides are shown, but only if the shown list holds the same 256 that
 * DiscoveryGuideTask passed. It then finds the first card in the holder's horizontal list and the
 * third row of the parent list, and asks GuideManager to refresh around them.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh

import android.app.Activity
import android.view.View
import com.dralalio.app.android.R
import com.dralalio.app.android.widget.CYZSHorizontalRecyclerView
import com.dralalio.app.android.widget.guide.GuideListener
import com.dralalio.app.android.widget.guide.GuideManager

/**
 *
 * @desc 发现页引导线监听器
 *
 */
class DiscoveryGuideListener(private val parent: DiscoveryGuideTask) : GuideListener {
    override fun onGuideShow(list: ArrayList<Int>) {

        if (list.contains(256)) {
            val firstVisibleItemPosition = parent.holder.itemView.findViewById<View>(R.id.recyclerView) as CYZSHorizontalRecyclerView
            val firstChildView = firstVisibleItemPosition.layoutManager!!.findViewByPosition(0)
            val parentRecyclerView = parent.holder.callBack?.onDone()
            val thirdChildView: View? = parentRecyclerView?.findViewByPosition(2)
            val thirdChildViewImage = thirdChildView?.findViewById(R.id.sepline) as View?
            val showSelfGuideView = thirdChildViewImage == null || thirdChildViewImage.visibility != View.VISIBLE
            val relativeOrientView: View? = thirdChildView?.findViewById(R.id.moreCollaRecomLayout) as View?
            GuideManager.refresh(parent.holder.mContext as Activity, firstChildView, showSelfGuideView, relativeOrientView, parent.holder.callBack)
        }

    }
}
