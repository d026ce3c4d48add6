package com.dralalio.app.android.ui.page.collocation.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Base of {@link TosGallery}: holds the adapter's item count and the selected position, and tells
 * the {@link OnItemSelectedListener} when the selection changes. Notices that arrive while a
 * layout is running are deferred until the layout and the data have settled.
 */
public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {

    public static final int INVALID_POSITION = -1;

    /** Number of items in the adapter, as of the last data change. */
    int itemCount;
    /** Adapter position of the first child view. */
    int firstPosition;
    int selectedPosition = INVALID_POSITION;
    private int oldSelectedPosition = INVALID_POSITION;
    /** The adapter's data changed and no layout has run since. */
    boolean dataChanged;
    /** A layout pass is running. */
    boolean layoutPending;

    private OnItemSelectedListener onItemSelectedListener;
    private AdapterViewRunner selectionNotifier;
    private PendingLayoutRunnable pendingLayout;

    /** Watches the adapter: every change lays the children out again. */
    final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            itemCount = getAdapter() == null ? 0 : getAdapter().getCount();
            if (layoutPending) {
                if (pendingLayout == null) {
                    pendingLayout = new PendingLayoutRunnable(TosAdapterView.this);
                }
                pendingLayout.post(pendingLayout);
            } else {
                dispatchPendingLayout();
            }
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public TosAdapterView(Context context) {
        super(context);
    }

    public TosAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TosAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    /** The child view showing the selected item, or null. */
    public abstract View getSelectedView();

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getCount() {
        return itemCount;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public Object getSelectedItem() {
        T adapter = getAdapter();
        int position = selectedPosition;
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            return adapter.getItem(position);
        }
        return null;
    }

    /** Tells the listener if the selected position differs from the one last told. */
    void checkSelectionChanged() {
        if (selectedPosition != oldSelectedPosition) {
            oldSelectedPosition = selectedPosition;
            if (onItemSelectedListener == null) {
                return;
            }
            if (layoutPending || dataChanged) {
                if (selectionNotifier == null) {
                    selectionNotifier = new AdapterViewRunner(this);
                }
                selectionNotifier.post(selectionNotifier);
            } else {
                notifySelection();
            }
        }
    }

    void notifySelection() {
        if (onItemSelectedListener == null) {
            return;
        }
        int position = selectedPosition;
        if (position >= 0 && position < itemCount) {
            T adapter = getAdapter();
            onItemSelectedListener.onItemSelected(this, getSelectedView(), position, adapter.getItemId(position));
        } else {
            onItemSelectedListener.onNothingSelected(this);
        }
    }

    /** Lays the children out again after a data change. */
    void dispatchPendingLayout() {
        requestLayout();
        invalidate();
    }
}
