package com.dralalio.app.android.widget.contacts;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical grid for a {@link SectionAdapter} whose group headers stick: the header of the group at
 * the top stays at the top edge (a real, clickable view) until the next group's header pushes it
 * up. Headers span the full width; children take the columns a {@link SpanSizeLookup} gives.
 */
public class StickyHeaderGridLayoutManager extends GridLayoutManager {
    private SectionAdapter<?> adapter;
    private com.dralalio.app.android.widget.contacts.SpanSizeLookup sectionLookup;
    private int headerOffset;
    /** Header view added on top of the rows while its own row is off screen, or null. */
    private View stickyHeader;
    /** Attached header row moved down to stay at the top, or null. */
    private View shiftedHeader;

    public StickyHeaderGridLayoutManager(int spanCount) {
        // GridLayoutManager only reads the span count; the context is unused.
        super((Context) null, spanCount);
        super.setSpanSizeLookup(new RowLookup());
    }

    /** Distance of the stuck header from the top edge. */
    public void setHeaderOffset(int offset) {
        this.headerOffset = offset;
        requestLayout();
    }

    /** Sets the column widths of the children (the name SpanSizeLookup alone means the grid's own here). */
    public void setSpanSizeLookup(com.dralalio.app.android.widget.contacts.SpanSizeLookup lookup) {
        this.sectionLookup = lookup;
        requestLayout();
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        adapter = newAdapter instanceof SectionAdapter ? (SectionAdapter<?>) newAdapter : null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        RecyclerView.Adapter current = view.getAdapter();
        adapter = current instanceof SectionAdapter ? (SectionAdapter<?>) current : null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        releaseHeader(recycler);
        super.onLayoutChildren(recycler, state);
        if (!state.isPreLayout()) {
            stickHeader(recycler);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        releaseHeader(recycler);
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        stickHeader(recycler);
        return scrolled;
    }

    /** Takes the stuck header out so the grid lays out only its own rows. */
    private void releaseHeader(RecyclerView.Recycler recycler) {
        if (shiftedHeader != null) {
            shiftedHeader.setTranslationY(0);
            shiftedHeader.setTranslationZ(0);
            shiftedHeader = null;
        }
        if (stickyHeader != null) {
            removeAndRecycleView(stickyHeader, recycler);
            stickyHeader = null;
        }
    }

    private void stickHeader(RecyclerView.Recycler recycler) {
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        int firstPosition = getPosition(first);
        int group = adapter.getGroupForAdapterPosition(firstPosition);
        if (group < 0) {
            return;
        }
        int headerPosition = adapter.getGroupAdapterPosition(group);
        int top = getPaddingTop() + headerOffset;
        // The next group's header, when on screen, limits how low the stuck header may sit.
        int limit = Integer.MAX_VALUE;
        if (group + 1 < adapter.getGroupCount()) {
            View next = findViewByPosition(adapter.getGroupAdapterPosition(group + 1));
            if (next != null) {
                limit = getDecoratedTop(next);
            }
        }
        if (headerPosition == firstPosition) {
            int headerTop = getDecoratedTop(first);
            if (headerTop >= top) {
                return;
            }
            int shift = Math.min(top, limit - first.getHeight()) - headerTop;
            if (shift > 0) {
                first.setTranslationY(shift);
                first.setTranslationZ(1);
                shiftedHeader = first;
            }
            return;
        }
        View header = recycler.getViewForPosition(headerPosition);
        addView(header);
        measureChildWithMargins(header, 0, 0);
        int height = getDecoratedMeasuredHeight(header);
        int headerTop = Math.min(top, limit - height);
        layoutDecoratedWithMargins(header, getPaddingLeft(), headerTop,
                getPaddingLeft() + getDecoratedMeasuredWidth(header), headerTop + height);
        stickyHeader = header;
    }

    /** Adapter position of the first row on screen (the stuck header not counted). */
    public int getFirstVisiblePosition(boolean completely) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stickyHeader && isVisible(child, completely)) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** Adapter position of the last row on screen (the stuck header not counted). */
    public int getLastVisiblePosition() {
        return findLast(false);
    }

    /** Adapter position of the last row wholly on screen (the stuck header not counted). */
    public int getLastCompletelyVisiblePosition() {
        return findLast(true);
    }

    private int findLast(boolean completely) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != stickyHeader && isVisible(child, completely)) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean isVisible(View child, boolean completely) {
        int start = getPaddingTop();
        int end = getHeight() - getPaddingBottom();
        int top = getDecoratedTop(child);
        int bottom = getDecoratedBottom(child);
        return completely ? top >= start && bottom <= end : bottom > start && top < end;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return new LayoutParams(context, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    /** Row layout params; spanIndex is the row's first column. */
    public static class LayoutParams extends GridLayoutManager.LayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Adapter positions to sections: headers full width, children as the section lookup says. */
    private class RowLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            if (adapter == null) {
                return 1;
            }
            int child = adapter.getChildPosition(position);
            if (child < 0) {
                return getSpanCount();
            }
            return sectionLookup == null ? 1
                    : Math.min(getSpanCount(), sectionLookup.getSpanSize(adapter.getGroupForAdapterPosition(position), child));
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            if (adapter == null) {
                return super.getSpanIndex(position, spanCount);
            }
            int child = adapter.getChildPosition(position);
            if (child < 0) {
                return 0;
            }
            return sectionLookup == null ? super.getSpanIndex(position, spanCount)
                    : sectionLookup.getSpanIndex(adapter.getGroupForAdapterPosition(position), child, spanCount);
        }
    }
}
