// Small replacement for the android-wheel library view kankan.wheel.widget.WheelView: shows the items of a
// WheelViewAdapter in a column around the current item; dragging moves the current item one item height at a
// time and reports it to the listeners.
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.WheelViewAdapter;

/** Vertical wheel picker. */
public class WheelView extends View {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final SparseArray<View> itemViews = new SparseArray<>();
    private final Paint dividerPaint = new Paint();
    private final int touchSlop;
    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private int itemHeight;
    private float scrollingOffset;
    private float lastY;
    private float downY;
    private boolean scrolling;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemViews.clear();
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        itemViews.clear();
        itemHeight = 0;
        if (currentItem >= itemCount()) {
            currentItem = Math.max(0, itemCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Moves to the item (clamped to the adapter's range) and tells the changing listeners. */
    public void setCurrentItem(int index, boolean animated) {
        // The animated flag is never read in this stub, so the wheel always jumps straight to the
        // item. The android-wheel library scrolls to the item when the flag is true.
        int count = itemCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        scrollingOffset = 0;
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private View itemView(int index) {
        View view = itemViews.get(index);
        if (view == null && adapter != null && index >= 0 && index < itemCount()) {
            view = adapter.getItem(index, null, null);
            if (view != null) {
                view.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                itemViews.put(index, view);
            }
        }
        return view;
    }

    private int itemHeight() {
        if (itemHeight == 0) {
            View first = itemView(0);
            itemHeight = first != null && first.getMeasuredHeight() > 0 ? first.getMeasuredHeight()
                    : (int) (40 * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(itemHeight() * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemViews.clear();
        itemHeight = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = itemHeight();
        float centerTop = (getHeight() - h) / 2f;
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View view = itemView(i);
            if (view == null) {
                continue;
            }
            colorItem(view, i == currentItem);
            canvas.save();
            canvas.translate(0, centerTop + (i - currentItem) * h + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        if (adapter instanceof AbstractWheelTextAdapter && ((AbstractWheelTextAdapter) adapter).getDividerColor() != 0) {
            dividerPaint.setColor(((AbstractWheelTextAdapter) adapter).getDividerColor());
            canvas.drawLine(0, centerTop, getWidth(), centerTop, dividerPaint);
            canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, dividerPaint);
        }
    }

    /** Gives the current item the text adapter's selected colour and the others its text colour. */
    private void colorItem(View view, boolean current) {
        if (adapter instanceof AbstractWheelTextAdapter) {
            AbstractWheelTextAdapter textAdapter = (AbstractWheelTextAdapter) adapter;
            TextView text = textAdapter.textView(view);
            if (text != null && textAdapter.getSelectedTextColor() != textAdapter.getTextColor()) {
                text.setTextColor(current ? textAdapter.getSelectedTextColor() : textAdapter.getTextColor());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (scrolling) {
                    scrollBy(event.getY() - lastY);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this stub snaps at once to the current item and reports scrolling
                // finished. It has no fling and no easing. The android-wheel library flings the
                // wheel and eases it onto the nearest item before it reports scrolling finished.
                if (scrolling) {
                    scrollBy(event.getY() - lastY);
                    scrolling = false;
                    scrollingOffset = 0;
                    invalidate();
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the items by dy pixels; each half item height passed changes the current item by one. */
    private void scrollBy(float dy) {
        int h = itemHeight();
        scrollingOffset += dy;
        int index = currentItem;
        while (scrollingOffset > h / 2f && index > 0) {
            scrollingOffset -= h;
            index--;
        }
        while (scrollingOffset < -h / 2f && index < itemCount() - 1) {
            scrollingOffset += h;
            index++;
        }
        scrollingOffset = Math.max(-h / 2f, Math.min(h / 2f, scrollingOffset));
        float offset = scrollingOffset;
        setCurrentItem(index);
        scrollingOffset = offset;
        invalidate();
    }
}
