/*
 * Gives each grid cell a right inset of ScreenUtils.dpToPx(2f) and no left inset, except span
 * index 2, which gets none. The view must use a GridLayoutManager, since its layout params are
 * cast to that type.
 */
package com.dralalio.app.android.ui.page.launch.pager

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dralalio.common.util.ScreenUtils

class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
        // A negative span index leaves outRect as it was.
        if (position >= 0) {
            outRect.left = 0
            // 第三列右侧不留间距
            outRect.right = if (position != 2) ScreenUtils.dpToPx(2f) else 0
        }
    }
}
