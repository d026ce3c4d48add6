/*
 * Lays out equal-sized adapter items in a scrolling strip and keeps one of them centred as the
 * selection. The position is held as scrollOffset, in pixels along the strip, and each
 * layoutGallery rebuilds the children from it: old views go to a pool, each visible item gets a
 * view from the adapter, and the item nearest the centre becomes selectedPosition. Drags move the
 * offset directly, flings and animated selections run through FlingRunnable, and a finger lifted
 * without either posts GalleryIdleRunnable. Selection notices are held back while the motion
 * lasts.
 */
package com.dralalio.app.android.ui.page.collocation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal or vertical strip of adapter items of equal size that scrolls and flings by touch
 * and always comes to rest with one item in the centre slot: that item is the selection.
 * Only the visible items have views; views that scroll out are handed back to the adapter.
 */
public class TosGallery extends TosAdapterView<SpinnerAdapter> implements GestureDetector.OnGestureListener {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    /** Adapter position that was at the touch point (or the leading edge during a fling). */
    int downTouchPosition;
    /** Set during a fling frame to end the fling (an end of the list was reached). */
    boolean shouldStopFling;
    /** A fixed-distance scroll (snap or animated selection) is running. */
    boolean scrollRunning;
    /** Duration in ms of snap and selection scrolls. */
    int animationDuration = 400;
    /** A {@link GalleryIdleRunnable} is posted. */
    boolean idlePending;
    /** Selection notices wait until the motion has stopped. */
    boolean selectionSuppressed;

    private SpinnerAdapter adapter;
    private int orientation = HORIZONTAL;
    /** How far in px the items have moved towards the start: item i is centred at i * extent. */
    private int scrollOffset;
    /** Width (height when vertical) of one item, taken from the first item. */
    private int itemExtent;
    /**
     * Holds a selection asked for before itemExtent was known. performLayout turns it into an
     * offset and resets it to INVALID_POSITION.
     */
    private int pendingSelection = INVALID_POSITION;
    /**
     * Set by onFling or by an accepted tap, so that lifting the finger does not also post the idle
     * snap.
     */
    private boolean flingStarted;

    private final FlingRunnable flingRunnable;
    private final GestureDetector gestureDetector;
    private final GalleryIdleRunnable idleRunnable = new GalleryIdleRunnable(this);
    private final ResetFlagRunnable resetFlagRunnable = new ResetFlagRunnable(this);
    /**
     * Holds detached child views. layoutGallery refills it with every child, addItemView pops from
     * its end, and onMeasure only borrows entry 0 without removing it.
     */
    private final List<View> recycledViews = new ArrayList<>();

    public TosGallery(Context context) {
        this(context, null);
    }

    public TosGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TosGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        flingRunnable = new FlingRunnable(this);
        gestureDetector = new GestureDetector(context, this);
        // onLongPress does nothing here. With long press disabled, a finger held still cannot fire
        // one, which would stop GestureDetector reporting scrolls for the rest of that gesture.
        gestureDetector.setIsLongpressEnabled(false);
    }

    /** {@link #HORIZONTAL} or {@link #VERTICAL}. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public boolean isVertical() {
        return orientation == VERTICAL;
    }

    @Override
    public SpinnerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        // Views from the old adapter are dropped, not offered to the new one. itemExtent is
        // cleared so the next measure reads it again from the new item 0.
        recycledViews.clear();
        removeAllViewsInLayout();
        itemExtent = 0;
        scrollOffset = 0;
        itemCount = adapter == null ? 0 : adapter.getCount();
        selectedPosition = itemCount > 0 ? 0 : INVALID_POSITION;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // dataChanged stays true until layoutGallery clears it. setAdapter sends no notice itself;
        // the next layout reports the new selection unless selection is suppressed.
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    /** Puts {@code position} in the centre slot at once. */
    public void setSelection(int position) {
        if (position < 0 || position >= itemCount) {
            return;
        }
        flingRunnable.stop(false);
        selectedPosition = position;
        // Before the first measure itemExtent is 0, so no offset can be worked out yet. Otherwise,
        // for example, position 3 with 100 px items gives offset 300.
        if (itemExtent == 0) {
            pendingSelection = position;
        } else {
            scrollOffset = position * itemExtent;
            layoutGallery();
        }
        // The listener is told only if this position differs from the last one it was told. If a
        // layout is running or the data changed since the last layout, the notice is posted
        // instead of sent now.
        checkSelectionChanged();
    }

    /** Puts {@code position} in the centre slot, scrolling there when {@code animate}. */
    public void setSelection(int position, boolean animate) {
        if (!animate || itemExtent == 0) {
            setSelection(position);
            return;
        }
        if (position < 0 || position >= itemCount) {
            return;
        }
        selectionSuppressed = true;
        // Has the same sign as the delta trackMotionScroll subtracts. Example: offset 300, 100 px
        // items and position 1 give 200, and subtracting 200 leaves 100, which is item 1's offset.
        int distance = scrollOffset - position * itemExtent;
        if (distance == 0) {
            onScrollFinished();
        } else {
            flingRunnable.startScroll(distance);
        }
    }

    @Override
    public View getSelectedView() {
        // Children hold consecutive positions starting at firstPosition. With firstPosition 2 and
        // selection 4 this is child 2; a selection outside the visible items gives null.
        int index = selectedPosition - firstPosition;
        return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidth = 0;
        int childHeight = 0;
        if (adapter != null && itemCount > 0) {
            // Only item 0 is measured, and every item is taken to share its size.
            View child = adapter.getView(0, recycledViews.isEmpty() ? null : recycledViews.get(0), this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = generateDefaultLayoutParams();
            }
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            itemExtent = isVertical() ? childHeight : childWidth;
        }
        // Asks for five items along the strip and one across, plus padding. Example: 80 px
        // horizontal items with 10 px padding on each side ask for 420 px of width.
        int width = childWidth * (isVertical() ? 1 : 5) + getPaddingLeft() + getPaddingRight();
        int height = childHeight * (isVertical() ? 5 : 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        performLayout();
    }

    /** Applies a selection made before the first measure, then places the children. */
    void performLayout() {
        if (pendingSelection != INVALID_POSITION && itemExtent > 0) {
            scrollOffset = pendingSelection * itemExtent;
            pendingSelection = INVALID_POSITION;
        }
        layoutGallery();
    }

    /** Places a view for each visible item from the current scroll offset. */
    void layoutGallery() {
        // While this is set, TosAdapterView posts data-change and selection notices instead of
        // running them inside this pass.
        layoutPending = true;
        // Children go into the pool last to first, so addItemView, which pops from the end, gets
        // the old first child back first.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            recycledViews.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        // Clamps the offset to the range from item 0 centred to the last item centred. With no
        // items or no extent, that range is just 0.
        int maxOffset = Math.max(0, (itemCount - 1) * itemExtent);
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset));
        if (adapter != null && itemCount > 0 && itemExtent > 0) {
            boolean vertical = isVertical();
            int start = vertical ? getPaddingTop() : getPaddingLeft();
            int size = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                    : getWidth() - getPaddingLeft() - getPaddingRight();
            int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
            int crossSize = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                    : getHeight() - getPaddingTop() - getPaddingBottom();
            // Leading edge of item 0 placed so that item scrollOffset/itemExtent sits in the
            // centre. Example: start 0, size 500, 100 px items and offset 300 give -100, so item 3
            // spans 200 to 300, centred at 250.
            int firstStart = start + size / 2 - itemExtent / 2 - scrollOffset;
            // The first candidate is one item earlier than strictly needed, and the checks below
            // skip any item lying wholly outside. With firstStart -100 and 100 px items this gives
            // 0.
            int first = Math.max(0, (start - firstStart) / itemExtent - 1);
            firstPosition = -1;
            for (int i = first; i < itemCount; i++) {
                int itemStart = firstStart + i * itemExtent;
                if (itemStart >= start + size) {
                    break;
                }
                if (itemStart + itemExtent <= start) {
                    continue;
                }
                if (firstPosition < 0) {
                    firstPosition = i;
                }
                addItemView(i, itemStart, crossStart, crossSize, vertical);
            }
            if (firstPosition < 0) {
                firstPosition = 0;
            }
            // Picks the item nearest the centre. Example: offset 240 with 100 px items gives 2.4,
            // so 2, while 250 rounds up to 3.
            selectedPosition = Math.round(scrollOffset / (float) itemExtent);
        }
        layoutPending = false;
        dataChanged = false;
        // While a touch or an animated selection is under way, layouts do not report selection
        // changes.
        if (!selectionSuppressed) {
            checkSelectionChanged();
        }
        invalidate();
    }

    private void addItemView(int position, int itemStart, int crossStart, int crossSize, boolean vertical) {
        View convert = recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
        View child = adapter.getView(position, convert, this);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Params of any other class are copied, width and height only, into
        // TosGallery.LayoutParams.
        if (lp == null || !checkLayoutParams(lp)) {
            lp = lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp);
        }
        addViewInLayout(child, -1, lp, true);
        // Across the strip, a fixed size is used exactly, MATCH_PARENT fills the space, and
        // WRAP_CONTENT may take at most the space.
        int crossSpecSize = vertical ? lp.width : lp.height;
        int crossSpec = crossSpecSize >= 0 ? MeasureSpec.makeMeasureSpec(crossSpecSize, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(crossSize, crossSpecSize == ViewGroup.LayoutParams.MATCH_PARENT
                ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        // Along the strip every item gets exactly itemExtent, whatever its own params say.
        int mainSpec = MeasureSpec.makeMeasureSpec(itemExtent, MeasureSpec.EXACTLY);
        if (vertical) {
            child.measure(crossSpec, mainSpec);
            int left = crossStart + (crossSize - child.getMeasuredWidth()) / 2;
            child.layout(left, itemStart, left + child.getMeasuredWidth(), itemStart + itemExtent);
        } else {
            child.measure(mainSpec, crossSpec);
            int top = crossStart + (crossSize - child.getMeasuredHeight()) / 2;
            child.layout(itemStart, top, itemStart + itemExtent, top + child.getMeasuredHeight());
        }
    }

    /** Moves the items by {@code delta} px along the strip (positive: towards the end). */
    void trackMotionScroll(int delta) {
        if (itemCount == 0 || itemExtent == 0) {
            return;
        }
        int maxOffset = (itemCount - 1) * itemExtent;
        int offset = scrollOffset - delta;
        // Reaching either end, exactly or past it, flags the running fling to stop. Example:
        // offset 50 and delta 80 give -30, which is clamped to 0 and sets the flag.
        if (offset <= 0 || offset >= maxOffset) {
            shouldStopFling = true;
        }
        scrollOffset = Math.max(0, Math.min(offset, maxOffset));
        layoutGallery();
    }

    /** Vertical twin of {@link #trackMotionScroll}; the offset is kept along the strip either way. */
    void trackMotionScrollVertical(int delta) {
        trackMotionScroll(delta);
    }

    /** Scrolls the nearest item into the centre slot. */
    void scrollIntoSlots() {
        if (itemCount == 0 || itemExtent == 0) {
            return;
        }
        // Snaps to the nearest slot. Example: offset 260 with 100 px items targets 300, so the
        // distance is -40, which raises the offset by 40.
        int target = Math.round(scrollOffset / (float) itemExtent) * itemExtent;
        int distance = scrollOffset - target;
        if (distance != 0) {
            flingRunnable.startScroll(distance);
        }
    }

    /** A scroll or fling has ended; once the gallery rests, the selection is told. */
    void onScrollFinished() {
        if (!scrollRunning) {
            removeCallbacks(resetFlagRunnable);
            post(resetFlagRunnable);
        }
    }

    /** The finger has left without a fling: snap to a slot. */
    void onIdle() {
        if (!scrollRunning) {
            scrollIntoSlots();
            onScrollFinished();
        }
    }

    void notifySelectionChanged() {
        checkSelectionChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new touch stops any fling or scroll and drops a queued idle snap. Selection
            // notices then wait until the motion settles.
            flingRunnable.stop(false);
            if (idlePending) {
                removeCallbacks(idleRunnable);
                idlePending = false;
            }
            flingStarted = false;
            selectionSuppressed = true;
        }
        gestureDetector.onTouchEvent(event);
        // onSingleTapUp runs inside the detector call above. An accepted tap has therefore already
        // set flingStarted, and no idle snap is posted.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flingStarted && !scrollRunning) {
            idlePending = true;
            post(idleRunnable);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        downTouchPosition = positionAt(e);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (getParent() != null) {
            // Keeps a scrolling parent from taking over the rest of the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // GestureDetector reports previous position minus current, so the sign is flipped. A
        // finger moving 30 px towards the end gives delta 30 and lowers the offset by 30.
        trackMotionScroll(-(int) (isVertical() ? distanceY : distanceX));
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        flingStarted = true;
        flingRunnable.fling(-(int) (isVertical() ? velocityY : velocityX));
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap counts only when it ends on the same item it began on. That item is then scrolled
        // to the centre.
        if (downTouchPosition >= 0 && downTouchPosition == positionAt(e)) {
            flingStarted = true;
            setSelection(downTouchPosition, true);
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    private int positionAt(MotionEvent e) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                    && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                return firstPosition + i;
            }
        }
        return INVALID_POSITION;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Layout parameters of the item views. */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
