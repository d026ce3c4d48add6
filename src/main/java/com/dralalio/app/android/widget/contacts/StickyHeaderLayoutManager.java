package com.dralalio.app.android.widget.contacts;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical list layout for a {@link SectioningAdapter} whose group headers stick: the header of
 * the group at the top of the list stays drawn at the top edge until the next group's header
 * pushes it up.
 */
public class StickyHeaderLayoutManager<A extends SectioningAdapter> extends LinearLayoutManager {
    private final StickyHeaderDecoration decoration = new StickyHeaderDecoration();

    public StickyHeaderLayoutManager() {
        // LinearLayoutManager only reads orientation and direction; the context is unused.
        super(null, VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(decoration);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(decoration);
    }

    /**
     * Draws the top group's header over the list, taken from a holder of its own.
     */
    private class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
        private RecyclerView.ViewHolder headerHolder;

        @Override
        @SuppressWarnings("unchecked")
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            if (!(parent.getAdapter() instanceof SectioningAdapter) || parent.getChildCount() == 0) {
                return;
            }
            A adapter = (A) parent.getAdapter();
            int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
            int group = adapter.getGroupForAdapterPosition(firstPosition);
            if (group < 0) {
                return;
            }
            int headerPosition = adapter.getGroupAdapterPosition(group);
            if (headerHolder == null) {
                headerHolder = adapter.onCreateViewHolder(parent, SectioningAdapter.TYPE_GROUP);
            }
            adapter.onBindViewHolder(headerHolder, headerPosition);
            View header = headerHolder.itemView;
            measureHeader(parent, header);

            // The next group's header pushes this one up as it reaches it.
            int offset = 0;
            if (group + 1 < adapter.getGroupCount()) {
                int nextHeader = adapter.getGroupAdapterPosition(group + 1);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    if (parent.getChildAdapterPosition(child) == nextHeader) {
                        offset = Math.min(0, child.getTop() - parent.getPaddingTop() - header.getHeight());
                        break;
                    }
                }
            }
            int save = canvas.save();
            canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
            header.draw(canvas);
            canvas.restoreToCount(save);
        }

        private void measureHeader(RecyclerView parent, View header) {
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }
}
