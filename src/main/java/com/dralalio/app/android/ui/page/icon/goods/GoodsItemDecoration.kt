/*
 * Sets spacing around items of the related goods grid managed by StickyHeaderGridLayoutManager.
 * Position 0 gets no offsets. Position 1 gets space above and below. Later items get space below,
 * except the last one, which gets only a small gap on top. Left and right padding depend on the
 * item's span index.
 */
package com.dralalio.app.android.ui.page.icon.goods

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dralalio.app.android.widget.contacts.StickyHeaderGridLayoutManager
import com.dralalio.common.util.ScreenUtils

/**
 * Describe: 相关商品搭配列表的间距
 */
class GoodsItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Converted from 16 dp and 9 dp once per decoration, not on every layout pass.
     */
    private val largePadding: Int
    private val smallPadding: Int
    init {
        largePadding = ScreenUtils.dpToPx(16.0f)
        smallPadding = ScreenUtils.dpToPx(9.0f)
    }

    /**
     * Offsets need a real adapter position; otherwise none are set.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if(position == RecyclerView.NO_POSITION)  return

        //位置0为头部元素,不设置间距
         if (position < 1) return

        // This cast assumes the RecyclerView uses StickyHeaderGridLayoutManager.
        val lp = view.layoutParams as StickyHeaderGridLayoutManager.LayoutParams
        val spanIndex: Int = lp.spanIndex

        // Because position is at least 1 here, this branch covers position 1 only.
        if(position <= 1) {
            outRect.top = largePadding
            outRect.bottom = largePadding
        }else {
            // With itemCount 10, only position 9 takes this branch.
            if(position == state.itemCount - 1) {  //最后一项只设置顶部间距
                outRect.top = ScreenUtils.dpToPx(2.0f)
            }else{
                outRect.bottom = largePadding
            }
        }
        // Span index 0 gets 16 dp outside and 9 dp inside. Any other index mirrors that. Two
        // neighbouring columns therefore sit 18 dp apart.
        if(spanIndex == 0) {  //左右两列的内外间距不同
            outRect.left = largePadding
            outRect.right = smallPadding
        }else{
            outRect.left = smallPadding
            outRect.right = largePadding
        }
    }
}
