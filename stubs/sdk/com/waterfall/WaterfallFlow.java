// Small replacement for the waterfall library view com.waterfall.WaterfallFlow: a vertical scroll view that lays
// an adapter's item views into columns (each into the shortest), between header and footer views.
package com.waterfall;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/** Multi-column flow of adapter views with headers and footers. */
public class WaterfallFlow extends ScrollView {
    private final LinearLayout content;
    private final LinearLayout headers;
    private final LinearLayout columnsRow;
    private final LinearLayout footers;
    private final List<LinearLayout> columns = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    private ListAdapter adapter;
    private WaterfallListener listener;
    private int columnCount = 2;
    private boolean atBottom;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataAppended();
        }

        @Override
        public void onInvalidated() {
            notifyDataChanged();
        }
    };

    public WaterfallFlow(Context context) {
        this(context, null);
    }

    public WaterfallFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        headers = new LinearLayout(context);
        headers.setOrientation(LinearLayout.VERTICAL);
        columnsRow = new LinearLayout(context);
        footers = new LinearLayout(context);
        footers.setOrientation(LinearLayout.VERTICAL);
        content.addView(headers);
        content.addView(columnsRow);
        content.addView(footers);
        super.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buildColumns();
    }

    public void setColumnCount(int count) {
        columnCount = Math.max(1, count);
        buildColumns();
        notifyDataChanged();
    }

    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        notifyDataChanged();
    }

    public void setWaterfallAdapter(ListAdapter newAdapter) {
        setAdapter(newAdapter);
    }

    public void setWaterfallListener(WaterfallListener newListener) {
        listener = newListener;
    }

    public void setScrollListener(WaterfallListener newListener) {
        listener = newListener;
    }

    public void addHeaderView(View view) {
        headers.addView(view);
    }

    public void addHeader(View view) {
        addHeaderView(view);
    }

    /** Adds a view above the headers' end, full width. */
    public void addCustomView(View view) {
        headers.addView(view);
    }

    public void addFooterView(View view) {
        footers.addView(view);
    }

    public void removeFooterView(View view) {
        footers.removeView(view);
    }

    /**
     * Unlike ViewGroup.removeView, which removes a direct child of this ScrollView, this override
     * only looks in the header and footer containers, so a view anywhere else is left in place.
     */
    @Override
    public void removeView(View view) {
        headers.removeView(view);
        footers.removeView(view);
    }

    /** Lays out all items again. */
    public void notifyDataChanged() {
        for (LinearLayout column : columns) {
            column.removeAllViews();
        }
        itemViews.clear();
        onDataAppended();
    }

    public void refresh() {
        notifyDataChanged();
    }

    /** Lays out the items added since the last layout. */
    public void onDataAppended() {
        if (adapter == null) {
            return;
        }
        if (adapter.getCount() < itemViews.size()) {
            notifyDataChanged();
            return;
        }
        for (int i = itemViews.size(); i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, columnsRow);
            itemViews.add(view);
            shortestColumn().addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        atBottom = false;
    }

    public void notifyDataAppended() {
        onDataAppended();
    }

    /** Scrolls so the item at the position is at the top. */
    public void scrollToItem(int position) {
        if (position >= 0 && position < itemViews.size()) {
            View item = itemViews.get(position);
            scrollTo(0, columnsRow.getTop() + item.getTop());
        }
    }

    public void scrollToPosition(int y) {
        scrollTo(0, y);
    }

    public void scrollToPosition(int x, int y) {
        scrollTo(x, y);
    }

    public void setSelection(int position) {
        scrollToItem(position);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        listener.onScroll(l, t, oldl, oldt);
        boolean bottom = t + getHeight() >= content.getHeight();
        if (bottom && !atBottom) {
            listener.onScrollBottom();
        }
        atBottom = bottom;
    }

    private void buildColumns() {
        columnsRow.removeAllViews();
        columns.clear();
        for (int i = 0; i < columnCount; i++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            columnsRow.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            columns.add(column);
        }
    }

    /** The column with the least height so far (by measured height, else by item count). */
    private LinearLayout shortestColumn() {
        LinearLayout best = columns.get(0);
        for (LinearLayout column : columns) {
            int h = column.getHeight() > 0 ? column.getHeight() : column.getChildCount();
            int bestH = best.getHeight() > 0 ? best.getHeight() : best.getChildCount();
            if (h < bestH) {
                best = column;
            }
        }
        return best;
    }
}
