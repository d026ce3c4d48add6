/*
 * Reserves gaps around items in getItemOffsets and paints the divider drawables into those gaps in
 * onDraw, for linear, grid and staggered grid layouts. Orientation and span count are read from
 * the layout manager of the recycler view given to the constructor, and the divider sizes plus
 * that span count yield spanRemainder and evenSpans, which the size setters recompute. Both passes
 * classify positions with the same helpers (isExcludedPosition, isHeaderPosition, isFooterPosition
 * and the span tests), so a divider is drawn where its gap was reserved. The flags includeEdge,
 * spanEdgeEnabled and fullSpanIgnored decide whether headers, footers and first rows get a
 * divider.
 */
package com.dralalio.app.android.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.dralalio.app.android.widget.CYZSRecyclerView;

/**
 * 自定义的分割线
 * <p/>
 * 竖着画,横着画,可设置Edge,EdgeOffset,是否考虑Header等功能
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable verticalDivider;
    private Drawable horizontalDivider;
    private int dividerWidth;
    private int dividerHeight;
    /**
     * Cross-axis inset in pixels: outer margin of the first and last span in grids, side padding
     * of list items, and shortening of list dividers after the first item.
     */
    private int edgeOffset;
    /**
     * The span tests and setSpanOffsets read the layout manager from this view, not from the
     * parent passed to the callbacks.
     */
    private CYZSRecyclerView recyclerView;
    private int orientation = LinearLayoutManager.VERTICAL;
    /**
     * Stays 0 for a plain LinearLayoutManager or when no layout manager is set.
     */
    private int spanCount = 0;
    /**
     * Fractional part of divider extent divided by spanCount; setSpanOffsets uses it to correct
     * truncation when evenSpans is false.
     */
    private float spanRemainder = 0;
    private boolean evenSpans = true;
    /**
     * When true, isInFirstRow always answers false, so every grid item reserves and draws a
     * leading divider.
     */
    private boolean fullSpanIgnored;
    /**
     * Together with at least one footer, lets footer positions get a leading divider; otherwise
     * they are excluded.
     */
    private boolean spanEdgeEnabled;
    /**
     * When true and headers exist, headers after the first and the first content line get a
     * leading divider; when false every header position is excluded.
     */
    private boolean includeEdge;

    public ItemDividerDecoration(CYZSRecyclerView recyclerView, Drawable verticalDivider, Drawable horizontalDivider, int verticalDividerWidth, int horizontalDividerHeight) {
        this.recyclerView = recyclerView;
        this.verticalDivider = verticalDivider;
        this.horizontalDivider = horizontalDivider;
        this.dividerWidth = verticalDividerWidth;
        this.dividerHeight = horizontalDividerHeight;
        // Layout info is captured only here; with no layout manager set yet, the defaults
        // (vertical, spanCount 0) remain.
        updateLayoutInfo();
    }

    /**
     * 获取布局的方向和span数量
     */
    private void updateLayoutInfo() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager is tested before LinearLayoutManager because it extends it; in the
        // other order a grid would never get its span count.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            spanCount = gridLayoutManager.getSpanCount();
            orientation = gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL ? GridLayoutManager.VERTICAL : GridLayoutManager.HORIZONTAL;
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            orientation = linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            spanCount = staggeredGridLayoutManager.getSpanCount();
            orientation = staggeredGridLayoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL ? StaggeredGridLayoutManager.VERTICAL : StaggeredGridLayoutManager.HORIZONTAL;
        }
        updateSpanRemainder();
    }

    /**
     * 更新spanRemainder字段的值,确定分割线尺寸是否能被spanCount整除
     */
    private void updateSpanRemainder() {
        int dividerExtent;
        if (orientation == LinearLayoutManager.VERTICAL) {
            dividerExtent = dividerWidth;
        } else {
            dividerExtent = dividerHeight;
        }
        // Vertical layouts split dividerWidth (the gap between columns) across spans, horizontal
        // ones dividerHeight. Width 10 with 3 spans gives 3.333..., so spanRemainder is about
        // 0.333 and evenSpans false; width 12 gives 0 and true. A spanCount of 0 also counts as
        // even.
        if (spanCount <= 0 || dividerExtent % spanCount == 0) {
            //能被整除或者spanCount<=0
            spanRemainder = 0;
            evenSpans = true;
        } else {
            float spanSize = dividerExtent / (float) spanCount;
            spanRemainder = spanSize - (int) spanSize;
            evenSpans = false;
        }
    }


    /**
     * 设置分割线的宽度
     */
    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        updateSpanRemainder();
    }

    /**
     * 设置分割线的高度
     */
    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        updateSpanRemainder();
    }


    /**
     * 设置边缘偏移
     */
    public void setEdgeOffset(int edgeOffset) {
        this.edgeOffset = edgeOffset;
    }

    /**
     * include Header edge
     */
    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    public void setSpanEdgeEnabled(boolean spanEdgeEnabled) {
        this.spanEdgeEnabled = spanEdgeEnabled;
    }

    public void setFullSpanIgnored(boolean fullSpanIgnored) {
        this.fullSpanIgnored = fullSpanIgnored;
        updateSpanRemainder();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (this.verticalDivider != null || this.horizontalDivider != null) {
            drawDividers(c, parent);
        }
    }

    private void drawDividers(Canvas c, RecyclerView parent) {
        int headerCount = 0;
        int footerCount = 0;
        int itemCount = 0;
        // For any other RecyclerView the header and footer counts stay 0, so no position is a
        // header or footer and every adapter item is content.
        if (parent instanceof CYZSHeaderAndFooterRecyclerView) {
            CYZSHeaderAndFooterRecyclerView headerFooterRecyclerView = (CYZSHeaderAndFooterRecyclerView) parent;
            headerCount = headerFooterRecyclerView.getHeaderCount();
            footerCount = headerFooterRecyclerView.getFooterCount();
            itemCount = headerFooterRecyclerView.getAdapter().getItemCount() - headerCount - footerCount;
        } else {
            itemCount = parent.getAdapter().getItemCount();
        }

        //内边界
        int rightEdge = parent.getWidth() - parent.getPaddingRight();
        int leftEdge = parent.getPaddingLeft();
        int topEdge = parent.getPaddingTop();
        int bottomEdge = parent.getHeight() - parent.getPaddingBottom();
        int left, right, top, bottom;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        //一旦遇到最后一个item,后面的child也按最后一个处理
        boolean hasTheLastItem = false;
        //遍历ChildViews
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //当前child的position
            int itemPosition = layoutParams.getViewAdapterPosition();

            // Excluded positions get no offset in getItemOffsets either, so there is no gap to
            // draw into.
            if (isExcludedPosition(itemPosition, headerCount, footerCount, itemCount)) {
                //符合排除的标准,则跳过,不画ItemDecoration
                continue;
            }
            // GridLayoutManager passes this LinearLayoutManager test too, so a grid's first
            // content item is also skipped when no header edge is drawn.
            if (layoutManager instanceof LinearLayoutManager && (!includeEdge || headerCount == 0) && (itemPosition - headerCount == 0)) {
                //不画header的divider或者没有header,且当前是第一个
                continue;
            }
            // Every bound is shifted by the child's translation so dividers move with children
            // that are offset.
            int translationX = (int) ViewCompat.getTranslationX(child);
            int translationY = (int) ViewCompat.getTranslationY(child);
            // Header and footer dividers span the inner width (or height) between the padding
            // edges, in the leading gap getItemOffsets reserved for them.
            if (isHeaderPosition(headerCount, itemPosition) || isFooterPosition(headerCount, footerCount, itemCount, itemPosition)) {
                //Header或Footer的分割线,Footer总是画,Header只有画Header的分割线且有Header时才画
                if (this.includeEdge && headerCount != 0 || isFooterPosition(headerCount, footerCount, itemCount, itemPosition)) {
                    if (orientation == LinearLayoutManager.HORIZONTAL) {
                        left = child.getLeft() - layoutParams.leftMargin - dividerWidth;
                        right = left + dividerWidth;
                        verticalDivider.setBounds(left + translationX, topEdge + translationY, right + translationX, bottomEdge + translationY);
                        verticalDivider.draw(c);
                    } else {
                        //vertical
                        top = child.getTop() - layoutParams.topMargin - dividerHeight;
                        bottom = top + dividerHeight;
                        horizontalDivider.setBounds(leftEdge + translationX, top + translationY, rightEdge + translationX, bottom + translationY);
                        horizontalDivider.draw(c);
                    }
                }
                continue;
            }
            // Plain lists only; GridLayoutManager has to be excluded explicitly because it is a
            // LinearLayoutManager.
            if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // Items after the first content item are inset by edgeOffset on both sides;
                    // with 10 px padding, width 500 and edgeOffset 16 the divider runs from 26 to
                    // 474.
                    if (edgeOffset > 0 && itemPosition - headerCount > 0) {
                        left = leftEdge + edgeOffset;
                        right = rightEdge - edgeOffset;
                    } else {
                        left = leftEdge;
                        right = rightEdge;
                    }
                    // The divider fills the dividerHeight band just above the child's top margin,
                    // the top offset getItemOffsets reserved.
                    top = child.getTop() - layoutParams.topMargin - dividerHeight;
                    bottom = top + dividerHeight;
                    horizontalDivider.setBounds(left + translationX, top + translationY, right + translationX, bottom + translationY);
                    horizontalDivider.draw(c);

                } else {
                    //Horizontal
                    if (edgeOffset > 0 && itemPosition - headerCount > 0) {
                        top = topEdge + edgeOffset;
                        bottom = bottomEdge - edgeOffset;
                    } else {
                        top = topEdge;
                        bottom = bottomEdge;
                    }
                    left = child.getLeft() - layoutParams.leftMargin - dividerWidth;
                    right = left + dividerWidth;
                    verticalDivider.setBounds(left + translationX, top + translationY, right + translationX, bottom + translationY);
                    verticalDivider.draw(c);
                }
            } else if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {

                // isInLastSpan marks the last line along the scroll direction (each item counted
                // as one span), isInSpan the last span across it, isInTopRow the first line.
                boolean isInLastSpan = isInLastSpanRow(itemPosition, itemCount, headerCount);
                boolean isInSpan = isLastSpanColumn(itemPosition, headerCount, child);
                boolean isInTopRow = isInFirstRow(itemPosition, headerCount, child);
                // Once the last content item is seen, the flag stays set for the remaining
                // children of this pass, so they draw no trailing span divider.
                if (layoutManager instanceof GridLayoutManager && itemPosition == itemCount + headerCount - 1) {
                    hasTheLastItem = true;
                }

                // Spans are rows here: a horizontal divider goes below each item not in the bottom
                // span, and a vertical one into the leading gap on its left.
                if (orientation == GridLayoutManager.HORIZONTAL) {
                    // draw Horizontal
                    boolean isLastRow = isInLastSpan;
                    if (!hasTheLastItem && !isInSpan) {
                        left = child.getLeft() - layoutParams.leftMargin;
                        top = child.getBottom() + layoutParams.bottomMargin;
                        right = child.getRight() + layoutParams.rightMargin;
                        bottom = top + dividerHeight;

                        // Outside the last line a grid segment is extended right by dividerWidth
                        // so it reaches across the column gap where the next line's vertical
                        // divider is drawn.
                        if (!(layoutManager instanceof GridLayoutManager) || isLastRow) {

                        } else {
                            right += dividerWidth;
                        }

                        horizontalDivider.setBounds(left + translationX, top + translationY, right + translationX, bottom + translationY);
                        horizontalDivider.draw(c);
                    }

                    if ((includeEdge && headerCount != 0) || !isInTopRow) {
                        //Draw Vertical
                        if (isInTopRow) {
                            if (itemPosition - headerCount == 0) {
                                top = 0;
                                bottom = parent.getHeight();
                            } else continue;
                        } else {
                            // In a grid's last line the first-span item draws one divider inset by
                            // edgeOffset at both ends, and the other items in that line draw none.
                            if (layoutManager instanceof GridLayoutManager && isInLastSpan) {
                                if (isFirstSpanColumn(itemPosition, headerCount, child)) {
                                    top = edgeOffset;
                                    bottom = parent.getHeight() - edgeOffset;
                                } else continue;
                            } else {
                                top = child.getTop() - layoutParams.topMargin;
                                bottom = child.getBottom() + layoutParams.bottomMargin;
                                // Segments of items outside the bottom span extend down by
                                // dividerHeight to cover the crossing with the horizontal divider
                                // below.
                                if (layoutManager instanceof GridLayoutManager && !isInSpan) {
                                    bottom += dividerHeight;
                                }
                            }
                        }

                        left = child.getLeft() - layoutParams.leftMargin - dividerWidth;
                        right = left + dividerWidth;
                        verticalDivider.setBounds(left + translationX, top + translationY, right + translationX, bottom + translationY);
                        verticalDivider.draw(c);
                    }

                } else {
                    // draw Vertical
                    if (!isInSpan) {
                        // Vertical dividers go right of each item not in the last column; grids
                        // stop once the last item has been seen, staggered grids always draw them.
                        if (layoutManager instanceof GridLayoutManager && !hasTheLastItem || layoutManager instanceof StaggeredGridLayoutManager) {
                            left = child.getRight() + layoutParams.rightMargin;
                            top = child.getTop() - layoutParams.topMargin;
                            right = left + dividerWidth;
                            bottom = child.getBottom() + layoutParams.bottomMargin;
                            // Only staggered items outside the last row extend down by
                            // dividerHeight; grid segments keep the child's height.
                            if (!(layoutManager instanceof StaggeredGridLayoutManager) || isInLastSpan) {

                            } else {
                                bottom += dividerHeight;
                            }

                            verticalDivider.setBounds(left + translationX, top + translationY, right + translationX, bottom + translationY);
                            verticalDivider.draw(c);
                        }
                    }

                    if ((includeEdge && headerCount != 0) || !isInTopRow) {
                        //Draw Horizontal
                        if (isInTopRow) {
                            if (itemPosition - headerCount == 0) {
                                left = 0;
                                right = parent.getWidth();
                            } else continue;
                        } else {
                            // Mirrors the horizontal case: in a grid's last row the first-column
                            // item draws one divider across the width, inset by edgeOffset, and
                            // the rest of that row draws none.
                            if (layoutManager instanceof GridLayoutManager && isInLastSpan) {
                                if (isFirstSpanColumn(itemPosition, headerCount, child)) {
                                    left = edgeOffset;
                                    right = parent.getWidth() - edgeOffset;
                                } else continue;
                            } else {
                                left = child.getLeft() - layoutParams.leftMargin;
                                right = child.getRight() + layoutParams.rightMargin;
                                // Extending right by dividerWidth covers the column gap, so the
                                // segment meets the vertical divider drawn there.
                                if (layoutManager instanceof GridLayoutManager && !isInSpan) {

                                    right += dividerWidth;
                                }
                            }
                        }


                        // The band directly above the child's top margin is the top offset
                        // reserved by setSpanOffsets.
                        top = child.getTop() - layoutParams.topMargin - dividerHeight;
                        bottom = top + dividerHeight;

                        horizontalDivider.setBounds(left + translationX, top + translationY, right + translationX, bottom + translationY);
                        horizontalDivider.draw(c);
                    }

                }
            }

        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //单独处理Header View
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        //当前item的position
        int itemPosition = layoutParams.getViewAdapterPosition();

        //itemCount
        int itemCount = 0;
        int headerCount = 0;
        int footerCount = 0;

        // Counted the same way as in drawDividers so both passes classify positions identically.
        if (parent instanceof CYZSHeaderAndFooterRecyclerView) {
            CYZSHeaderAndFooterRecyclerView headerFooterRecyclerView = (CYZSHeaderAndFooterRecyclerView) parent;
            footerCount = headerFooterRecyclerView.getFooterCount();
            headerCount = headerFooterRecyclerView.getHeaderCount();
            itemCount = headerFooterRecyclerView.getAdapter().getItemCount() - headerCount - footerCount;
        } else {
            itemCount = parent.getAdapter().getItemCount();
        }

        if (isExcludedPosition(itemPosition, headerCount, footerCount, itemCount)) {
            return;
        }

        // Headers and footers reserve only a leading gap of one divider, left in horizontal
        // layouts and top otherwise, with no edgeOffset.
        if (isHeaderPosition(headerCount, itemPosition)) {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.set(dividerWidth, 0, 0, 0);
            } else {
                outRect.set(0, dividerHeight, 0, 0);
            }
            return;
        }
        if (isFooterPosition(headerCount, footerCount, itemCount, itemPosition)) {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.set(dividerWidth, 0, 0, 0);
            } else {
                outRect.set(0, dividerHeight, 0, 0);
            }
            return;
        }


        // In lists the first content item gets no leading gap unless a header edge is drawn; with
        // no headers in a vertical list, item 0 gets 0 and item 1 gets dividerHeight on top, while
        // edgeOffset pads both cross sides.
        if (!(layoutManager instanceof GridLayoutManager) && !(layoutManager instanceof StaggeredGridLayoutManager)) {
            int dividerExtent = 0;
            if (this.includeEdge && headerCount != 0 || itemPosition - headerCount != 0) {
                dividerExtent = orientation == LinearLayoutManager.VERTICAL ? dividerHeight : dividerWidth;
            }
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.set(dividerExtent, edgeOffset, 0, edgeOffset);
            } else {
                outRect.set(edgeOffset, dividerExtent, edgeOffset, 0);
            }
        } else {
            setSpanOffsets(outRect, itemPosition, headerCount, view);
        }

    }

    private void setSpanOffsets(Rect outRect, int position, int headerCount, View view) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        int spanIndex = 0;
        if (layoutManager instanceof GridLayoutManager) {
            // Grids ask the span size lookup with the full adapter position; staggered grids read
            // the index from the laid-out params.
            spanIndex = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanIndex(position, spanCount);
        } else {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        float itemStart = 0;
        float itemEnd = 0;
        // The gap between spans is dividerHeight when spans are rows (horizontal) and dividerWidth
        // otherwise.
        int dividerExtent = orientation == LinearLayoutManager.HORIZONTAL ? dividerHeight : dividerWidth;
        // With extent 12, 3 spans and edgeOffset 6, every span gets start 6 and end 6, giving
        // outer margins of 6 and inner gaps of 12; without edgeOffset the starts are 0, 4, 8 and
        // the ends 8, 4, 0.
        if (edgeOffset > 0) {
            //有边界值，且要考虑到Edge
            itemStart = (dividerExtent / (float) spanCount) * (spanIndex) - (edgeOffset * 2 / (float) spanCount) * (spanIndex) + edgeOffset;
            itemEnd = dividerExtent / (float) spanCount * (spanCount - (spanIndex + 1)) + edgeOffset * 2 / (float) spanCount * (spanIndex + 1) - edgeOffset;
        } else {
            itemStart = dividerExtent / (float) spanCount * spanIndex;
            itemEnd = dividerExtent / (float) spanCount * (spanCount - (spanIndex + 1));
        }
        int itemOffsetStart = (int) itemStart;
        int itemOffsetEnd = (int) itemEnd;

        // Truncation drops the fraction, so remainder times (spanIndex+1) moves from start to end
        // before rounding; with width 10 and 3 spans, starts become 0, 3, 6 and ends 7, 4, 1, so
        // the inner gaps are 7+3 and 4+6.
        if (!evenSpans && spanRemainder > 0) {
            //不能均分时修正余数
            itemOffsetStart = Math.round(itemStart - spanRemainder * (spanIndex + 1));
            itemOffsetEnd = Math.round(itemEnd + spanRemainder * (spanIndex + 1));
        }

        // The leading gap (top in vertical grids, left in horizontal ones) holds the divider
        // between lines; the first line gets it only when a header edge is drawn.
        int dividerSize = this.includeEdge && headerCount != 0 || !isInFirstRow(position, headerCount, view) ? (orientation == LinearLayoutManager.VERTICAL ? dividerHeight : dividerWidth) : 0;
        // Full-span items take edgeOffset on both cross sides; the first and last spans take
        // edgeOffset on their outer side instead of the computed share.
        if (isFullSpan(position, headerCount, view)) {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.set(dividerSize, edgeOffset, 0, edgeOffset);
            } else {
                outRect.set(edgeOffset, dividerSize, edgeOffset, 0);
            }
        } else if (isLastSpanColumn(position, headerCount, view)) {
            //last span
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.set(dividerSize, itemOffsetStart, 0, edgeOffset);
            } else {
                outRect.set(itemOffsetStart, dividerSize, edgeOffset, 0);
            }
        } else if (isFirstSpanColumn(position, headerCount, view)) {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.set(dividerSize, edgeOffset, 0, itemOffsetEnd);
            } else {
                outRect.set(edgeOffset, dividerSize, itemOffsetEnd, 0);
            }
        } else {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.set(dividerSize, itemOffsetStart, 0, itemOffsetEnd);
            } else {
                outRect.set(itemOffsetStart, dividerSize, itemOffsetEnd, 0);
            }
        }

    }

    /**
     * Position 0 is already removed by isExcludedPosition, so this covers headers after the first.
     */
    private boolean isHeaderPosition(int headerCount, int itemPosition) {
        return includeEdge && headerCount > 0 && itemPosition < headerCount;
    }

    private boolean isFooterPosition(int headerCount, int footerCount, int itemCount, int itemPosition) {
        return spanEdgeEnabled && footerCount > 0 && itemPosition >= itemCount + headerCount;
    }

    /**
     * @return true 表示排除的。
     */
    private boolean isExcludedPosition(int itemPosition, int headerCount, int footerCount, int itemCount) {
        // With includeEdge false, 2 headers, 5 items and 1 footer, positions 0, 1 and (unless
        // spanEdgeEnabled) 7 are excluded; with includeEdge true only position 0 among the headers
        // is.
        return (includeEdge && headerCount > 0 && itemPosition == 0)
                || (!includeEdge && itemPosition < headerCount)
                || ((!spanEdgeEnabled || footerCount == 0) && itemPosition >= itemCount + headerCount);
    }

    private boolean isInLastSpanRow(int itemPosition, int itemCount, int headerCount) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Counts each item as one span: with 7 items and 3 spans the last row is ceil(7/3)=3, so
        // content position 6 is in it and 5 (ceil(6/3)=2) is not. A plain LinearLayoutManager
        // always answers false.
        return (!(layoutManager instanceof LinearLayoutManager) || layoutManager instanceof GridLayoutManager) && Math.ceil((float) itemCount / spanCount) == Math.ceil((float) (itemPosition - headerCount + 1) / spanCount);
    }

    private boolean isInFirstRow(int itemPosition, int headerCount, View view) {
        if (fullSpanIgnored) return false;
        // Only the first spanCount content positions can be first-row; a grid item whose span
        // index is below its content position has wrapped, e.g. sizes 2, 1, 1 in 3 spans put the
        // third item at index 0.
        if (itemPosition - headerCount < spanCount) {
            int position = itemPosition - headerCount;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                int spanSize = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanSize(itemPosition);
                int spanIndex = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanIndex(itemPosition, this.spanCount);
                if (spanSize == this.spanCount) {
                    return itemPosition == headerCount;
                } else if (spanIndex < position) return false;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                if (params.isFullSpan() && itemPosition == headerCount) {
                    return true;
                }
                // A staggered item stays first-row only if its span index equals its content
                // position.
                if (params.getSpanIndex() != itemPosition - headerCount) return false;
            }
        }
        return itemPosition - headerCount < spanCount;
    }


    private boolean isFullSpan(int itemPosition, int headerCount, View view) {
        // One span makes every item full span, so setSpanOffsets uses the edgeOffset-only layout.
        if (spanCount == 1) return true;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanSize = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanSize(itemPosition);
            if (spanSize == this.spanCount) return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            return params.isFullSpan();
        }

        return false;
    }


    private boolean isLastSpanColumn(int itemPosition, int headerCount, View view) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Uses the index where the item starts, so a multi-span item counts as last only if it
            // begins in the final span.
            int spaceIndex = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanIndex(itemPosition, spanCount);
            if (spaceIndex == this.spanCount - 1) return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = params.getSpanIndex();

            if (spanIndex == this.spanCount - 1) {
                return true;
            }
        }
        return false;
    }

    private boolean isFirstSpanColumn(int itemPosition, int headerCount, View view) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spaceIndex = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanIndex(itemPosition, spanCount);
            if (spaceIndex == 0) return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = params.getSpanIndex();
            if (spanIndex == 0) {
                return true;
            }
        }
        return false;
    }


}
