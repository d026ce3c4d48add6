/*
 * Draws divider bands between the cells of a grid-style RecyclerView and reserves matching gaps
 * through item offsets. Bands are filled with a colored Paint, or with the theme's listDivider
 * drawable when only a Context is given. A nonzero dividerSize sets the thickness, and zero falls
 * back to the drawable's intrinsic size. onDraw puts a band below and to the right of every
 * visible child, while getItemOffsets drops the bottom gap for last-row items and the right gap
 * for last-column items.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    /**
     * Drawn only when paint is null; its intrinsic size is used whenever dividerSize is zero.
     */
    private Drawable divider;
    private Paint paint;
    private int dividerSize;

    public DividerGridItemDecoration(Context context) {
        this(context, 0, 0);
        // With paint cleared, both draw passes use the theme drawable, and the zero size passed
        // above makes every size intrinsic.
        paint = null;
    }

    //颜色一起传进来
    public DividerGridItemDecoration(Context context, @ColorInt int color, int dividerSize) {
        // The drawable is loaded even when a color is given, since a zero dividerSize still takes
        // its intrinsic size.
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        this.dividerSize = dividerSize;
        paint.setStrokeWidth(dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    //获取列数
    private int getSpanCount(RecyclerView parent) {
        // Stays -1 for any layout manager other than the two grid kinds, including none.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * The band starts at the child's left margin edge and runs one divider width past its right
     * margin, which covers the corner below the vertical band. Example: a child 0..100 wide with
     * no margins and dividerSize 4 gets the rect (0, bottom) to (104, bottom + 4).
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right;
            if (dividerSize != 0) {
                // 动态支持分割线的宽度
                right = child.getRight() + params.rightMargin + dividerSize;
            } else {
                right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            }
            int top = child.getBottom() + params.bottomMargin;
            final int bottom;
            if (dividerSize != 0) {
                // 动态支持分割线的高度
                bottom = top + dividerSize;
            } else {
                bottom = top + divider.getIntrinsicHeight();
            }
            if (paint != null) {
                //如果有画笔
                c.drawRect(left, top, right, bottom, paint);
            } else {
                // 没有画笔，采用drawable
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * The band sits just right of each child and is as tall as the child with its vertical
     * margins; the corner beneath it is painted by drawHorizontal.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right;
            if (dividerSize != 0) {
                right = left + dividerSize;
            } else {
                right = left + divider.getIntrinsicWidth();
            }
            if (paint != null) {
                //如果有画笔
                c.drawRect(left, top, right, bottom, paint);
            } else {
                // 没有画笔，采用drawable
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * 判断position是否是最后一列
     *
     * @param pos            位置
     * @param spanCount      列数
     * @param childCount     itemCount
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        // Grids and vertical staggered grids test (pos + 1) % spanCount, so with 3 spans positions
        // 2, 5 and 8 qualify. A horizontal staggered grid fills columns spanCount items at a time,
        // so its last column is the final group.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // 如果是最后一列，则不需要绘制右边
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                //如果是最后一列
                return true;
            }

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // 如果是最后一列，则不需要绘制右边
                if ((pos + 1) % spanCount == 0) {
                    //如果是最后一列
                    return true;
                }
            } else {
                // 如果是最后一行，则不需要绘制底部
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                // Example: 7 items with span 3 leave 6, so only position 6 is in the final group.
                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }

    /**
     * 判断position是否是最后一行
     *
     * @param pos            位置
     * @param spanCount      列数
     * @param childCount     itemCount
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        // Uses the same tests as isLastColumn with the axes swapped for staggered grids;
        // GridLayoutManager always uses the final-group test.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // 如果是最后一行，则不需要绘制底部
        if (layoutManager instanceof GridLayoutManager) {
            // 10 items with span 3 leave only position 9 in the last row, and an exact multiple
            // leaves its final full row.
            childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
            if (pos >= childCount)
                //如果是最后一行
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else {
                // 如果是最后一列，则不需要绘制右边
                if ((pos + 1) % spanCount == 0) {
                    //如果是最后一列
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The last-row test runs first, so an item that is both in the last row and the last column
     * keeps its right gap. With dividerSize 4, an interior item gets (0, 0, 4, 4), a last-row item
     * (0, 0, 4, 0) and a last-column item (0, 0, 0, 4). The drawable fallback uses its intrinsic
     * width for both gaps.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        // The adapter's total count, not the visible child count, decides which positions end the
        // grid.
        int childCount = parent.getAdapter().getItemCount();
        if (isLastRow(parent, itemPosition, spanCount, childCount)) {// 如果是最后一行，则不需要绘制底部
            if (dividerSize != 0) {
                //传了具体的数值
                outRect.set(0, 0, dividerSize, 0);
            } else {
                //使用Divider的尺寸
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {// 如果是最后一列，则不需要绘制右边
            if (dividerSize != 0) {
                //传了具体的数值
                outRect.set(0, 0, 0, dividerSize);
            } else {
                //使用Divider的尺寸
                outRect.set(0, 0, 0, divider.getIntrinsicWidth());
            }
        } else {
            if (dividerSize != 0) {
                //传了具体的数值
                outRect.set(0, 0, dividerSize, dividerSize);
            } else {
                //使用Divider的尺寸
                outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicWidth());
            }
        }
    }
}
