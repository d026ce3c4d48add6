/*
 * Lays out its children as a grid of square cells and lets the user drag one to another slot.
 * setAdapter builds each adapter view once, adds it and binds its delete button, and onLayout then
 * places each child by its index. onLongClick lifts the touched child into an overlay image and
 * hides it. onTouch moves the overlay and calls shiftItems, which animates the other children into
 * the slots they would take and records those slots in slotOrder. On release, commitMove reorders
 * the real child views, rebinds their delete buttons and lays them out again. The down point that
 * onTouch records is what getTouchedIndex uses for both long click and click, so onTouch must see
 * ACTION_DOWN first.
 */
package com.dralalio.app.android.widget.draggridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;

public class DraggableGridView extends FrameLayout
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * Duration in ms of each shift animation; it is static and shared by every instance.
     */
    public static int animationDuration = 150;

    /**
     * Leading children that onLayout skips; nothing in this class changes it from 0.
     */
    private int headerCount = 0;
    private int itemHeight;
    private int itemWidth;
    private int columnCount;
    /**
     * Not assigned in this class, so it stays 0 and cells sit edge to edge.
     */
    private int itemMargin;

    /**
     * One entry per child, indexed like the children: -1 means the child is shown at its own
     * index, otherwise the value is the slot it was animated into during the current drag. The
     * three-argument addView, which the shorter overloads reach through ViewGroup, appends an
     * entry and removeViewAt drops one; commitMove clears the list itself, because removeAllViews
     * does not go through removeViewAt.
     */
    protected ArrayList<Integer> slotOrder = new ArrayList<Integer>();

    /**
     * Local coordinates of the last down point, also moved to the finger on each drag move;
     * getTouchedIndex reads them.
     */
    private int downX;
    private int downY;
    private int rawDownX;
    private int rawDownY;
    /**
     * Child index lifted by the current drag; -1 when idle.
     */
    private int dragPosition = -1;
    /**
     * Last valid slot the finger was over. It starts equal to dragPosition on long click and is -1
     * when idle.
     */
    private int targetPosition = -1;
    private boolean dragging = false;
    private ImageView dragImage;
    private WindowManager windowManager;
    private WindowManager.LayoutParams dragParams;
    DeleteListener deleteListener;

    private DragGridAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private ItemMoveListener moveListener;
    private DragStartListener dragStartListener;

    public DraggableGridView(Context context) {
        super(context);
        initView();
    }

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DraggableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    private void initView() {

        // The view listens to its own touch, click and long-click events, so the whole grid is one
        // touch target, not each child.
        setOnTouchListener(this);
        super.setOnClickListener(this);
        setOnLongClickListener(this);

        dragImage = new ImageView(getContext());
        // Tag 1 marks the overlay as added to the window manager and 0 as not added.
        dragImage.setTag(0);
        dragParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // Keeps slotOrder the same length as the children.
        slotOrder.add(-1);
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
    }

    @Override
    public void removeViewAt(int index) {
        // The entry is removed before the view so both lists keep matching indices.
        slotOrder.remove(index);
        super.removeViewAt(index);
    }

    /**
     * Builds each view once, with null convertView and parent, so the adapter must create
     * standalone views; later adapter changes do not rebuild them. Each delete button is bound to
     * its starting index.
     */
    public void setAdapter(DragGridAdapter adapter) {
        this.adapter = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, null);
            bindDeleteButton(view, i);
            addView(view);
        }
    }

    public DragGridAdapter getAdapter() {
        return adapter;
    }

    private void bindDeleteButton(View view, int position) {
        // Items without this view get no delete handling.
        View deleteView = view.findViewById(R.id.post_uploadProgress_del);
        if (deleteView != null) {
            deleteView.setOnClickListener(new DeleteClickListener(this, position));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The column count is read from resources at every layout.
        columnCount = getContext().getResources().getInteger(R.integer.number_columns);
        int width = r - l;
        // Example: width 1080 with 4 columns and a margin of 0 gives 270 px square cells.
        itemWidth = (width - itemMargin * (columnCount + 1)) / columnCount;
        itemHeight = itemWidth;
        for (int i = headerCount; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The dragged child keeps its old bounds and is hidden anyway; children that are not
            // VISIBLE are not placed.
            if (!(i == dragPosition) && child.getVisibility() == View.VISIBLE) {
                Point xy = getPositionPoint(i - headerCount);
                child.layout(xy.x, xy.y, xy.x + itemWidth, xy.y + itemHeight);
            }
        }
    }

    /**
     * Example: with 4 columns of 270 px, slot 5 is column 1, row 1, at (270, 270).
     */
    protected Point getPositionPoint(int pos) {
        int col = pos % columnCount;
        int row = pos / columnCount;

        return new Point(
                itemMargin + (itemWidth + itemMargin) * col,
                itemMargin + (itemHeight + itemMargin) * row);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        LogUtil.debug("Draggable onTouch:action:" + event.getAction() + ",x:" + event.getRawX() + ",y:" + event.getRawY());

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            rawDownX = (int) event.getRawX();
            rawDownY = (int) event.getRawY();
            downX = (int) event.getX();
            downY = (int) event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                // Centres the overlay on the finger in screen coordinates, as the long click did.
                this.dragParams.x = (int) (event.getRawX() - dragImage.getWidth() / 2);
                this.dragParams.y = (int) (event.getRawY() - dragImage.getHeight() / 2);
                windowManager.updateViewLayout(dragImage, dragParams);

                int x = (int) event.getX();
                int y = (int) event.getY();

                int targetPosition = findIndexAt(x, y);
                if (targetPosition != -1) {
                    // A slot that cannot be dragged hands the event to FrameLayout without
                    // shifting anything.
                    if (!getAdapter().isDraggable(targetPosition)) {
                        return super.onTouchEvent(event);
                    }
                    // Calling it again for the same target starts no new animations, because
                    // slotOrder already holds each child's new slot.
                    shiftItems(targetPosition);
                    this.targetPosition = targetPosition;
                }
                downX = (int) event.getX();
                downY = (int) event.getY();
            }
        }

        // On release the overlay is removed and the drop committed. Because targetPosition starts
        // equal to dragPosition, a drop in place still runs commitMove, which makes the hidden
        // child visible again.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && dragging) {

            LogUtil.debug("drag lastTarget:" + targetPosition);


            if ((int) dragImage.getTag() == 1) {
                windowManager.removeView(dragImage);
                dragImage.setTag(0);
            }

            if (targetPosition != -1) {
                commitMove();
            }

            dragging = false;
            this.dragPosition = -1;
            this.targetPosition = -1;
            // Returning true consumes the release so FrameLayout does not handle it.
            return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Makes the drag permanent by rebuilding the child list in the new order.
     */
    private void commitMove() {
        if (this.moveListener != null) {
            // The listener gets the original and target indices before the views are reordered.
            this.moveListener.onItemMoved(dragPosition, targetPosition);
        }
        ArrayList<View> children = new ArrayList<View>();
        for (int j = 0; j < getChildCount(); j++) {
            View v = this.getChildAt(j);
            // Shows the hidden dragged child and clears the fill-after translations, so the real
            // layout positions take over again.
            v.setVisibility(View.VISIBLE);
            v.clearAnimation();
            children.add(this.getChildAt(j));
        }

        this.removeAllViews();
        this.slotOrder.clear();
        // Bubbles the dragged view one step at a time. Example: [A,B,C,D] dragging 0 to 2 gives
        // [B,A,C,D] and then [B,C,A,D]. A target equal to the size moves the view to the end.
        while (this.dragPosition != this.targetPosition) {
            if (this.targetPosition == children.size()) {
                children.add(children.remove(this.dragPosition));
                this.dragPosition = this.targetPosition;
            } else if (this.dragPosition < this.targetPosition) {
                Collections.swap(children, this.dragPosition, this.dragPosition + 1);
                this.dragPosition++;
            } else if (this.dragPosition > this.targetPosition) {
                Collections.swap(children, this.dragPosition, this.dragPosition - 1);
                this.dragPosition--;
            }
        }

        for (int j = 0; j < children.size(); j++) {
            View view = children.get(j);
            this.addView(view);
            // addView already appended -1 for this view, so the set writes into an existing entry.
            this.slotOrder.set(j, -1);
            // Delete buttons are rebound so each one removes its view's new index.
            this.bindDeleteButton(view, j);
        }
        // Lays the children out at once with the current bounds; only the width, r minus l, is
        // used.
        onLayout(true, this.getLeft(), this.getTop(), this.getRight(), this.getBottom());
    }

    /**
     * For every child except the dragged one and the trailing footers, it computes the slot the
     * child would take if the drag dropped at nextTargetPosition. Children between the two
     * positions move one slot toward the vacated one. Example: dragging 1 to 3 moves children 2
     * and 3 into slots 1 and 2.
     */
    protected void shiftItems(int nextTargetPosition) {
        for (int i = 0; i < this.getChildCount() - this.getAdapter().getFooterCount(); i++) {
            int ipos = 0;
            if (i != dragPosition) {
                View child = getChildAt(i);
                int i2pos = i;
                if (dragPosition < nextTargetPosition) {
                    if (i >= dragPosition + 1 && i <= nextTargetPosition) {
                        i2pos = i - 1;
                    }
                } else if (nextTargetPosition < dragPosition) {
                    if (i >= nextTargetPosition && i < dragPosition) {
                        i2pos = i + 1;
                    }
                }
                // The current visual slot comes from the previous shift, or is the child's own
                // index when the child has not moved.
                if (slotOrder.get(i) != -1) {
                    ipos = slotOrder.get(i);
                } else {
                    ipos = i;
                }
                if (ipos != i2pos) {
                    Point p1 = getPositionPoint(ipos);
                    Point p2 = getPositionPoint(i2pos);
                    // The offsets are relative to the child's laid-out bounds, which do not change
                    // during a drag, so the animation runs from the slot shown now to the new one.
                    Point offset = new Point(p1.x - child.getLeft(), p1.y
                            - child.getTop());
                    Point offset2 = new Point(p2.x - child.getLeft(), p2.y
                            - child.getTop());
                    Animation a = new TranslateAnimation(
                            Animation.ABSOLUTE, offset.x,
                            Animation.ABSOLUTE, offset2.x,
                            Animation.ABSOLUTE, offset.y,
                            Animation.ABSOLUTE, offset2.y);

                    a.setDuration(animationDuration);
                    a.setFillEnabled(true);
                    // Fill-after keeps the child drawn at its new slot once the animation ends,
                    // until commitMove clears it.
                    a.setFillAfter(true);
                    child.startAnimation(a);
                    this.slotOrder.set(i, i2pos);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {

        // The index comes from the down point recorded in onTouch; the method returns false in
        // every case.
        int position = getTouchedIndex();
        if (position != -1 && getAdapter().isDraggable(position)) {
            this.dragPosition = position;
            targetPosition = dragPosition;
            View draggedView = this.getChildAt(position);
            draggedView.destroyDrawingCache();
            draggedView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(draggedView.getDrawingCache());
            this.dragParams.gravity = Gravity.LEFT | Gravity.TOP;
            dragParams.width = (int) (bitmap.getWidth() * 1.2f);
            dragParams.height = (int) (bitmap.getHeight() * 1.2f);
            this.dragParams.x = rawDownX - dragParams.width / 2;
            this.dragParams.y = rawDownY - dragParams.height / 2;
            this.dragParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            this.dragParams.format = PixelFormat.TRANSLUCENT;
            this.dragParams.windowAnimations = 0;
            if ((int) dragImage.getTag() == 1) {
                windowManager.removeView(dragImage);
                dragImage.setTag(0);
            }
            dragImage.setImageBitmap(bitmap);
            this.windowManager.addView(dragImage, this.dragParams);
            dragImage.setTag(1);

            dragging = true;
            // Hides the original so that only the overlay seems to move and the slot looks empty.
            draggedView.setVisibility(View.INVISIBLE);

            if (dragStartListener != null) {
                dragStartListener.onDragStart(position);
            }
        }
        return false;
    }

    /**
     * Returns the child index under the local point from indexOfPoint, or -1.
     */
    protected int findIndexAt(int x, int y) {
        int column = columnAt(y);
        if (column == -1) {
            return -1;
        } else {
            int index = indexOfPoint(x, y);
            if (index == -1) {
                return -1;
            } else {
                return index;
            }
        }
    }

    public int getTouchedIndex() {
        return indexOfPoint(downX, downY);
    }

    /**
     * Example: with 4 columns of 270 px, the point (300, 600) is column 1, row 2, giving index 9.
     * The result is -1 when it reaches the child count.
     */
    public int indexOfPoint(int x, int y) {
        int col = columnAt(x);
        int row = rowAt(y);
        if (col == -1 || row == -1) {
            return -1;
        }
        int position = col + (row * columnCount);
        // A column past the last one is clamped to the last cell of that row.
        if (col > columnCount - 1)
            position = (row * columnCount) + columnCount - 1;
        if (position >= getChildCount()) {
            return -1;
        }
        return position;
    }

    /**
     * Walks across the cells one at a time. Example: x 600 with 270 px cells goes 600, 330, 60,
     * giving column 2. A pad of 0 or less, such as x 0, returns -1.
     */
    protected int columnAt(int x) {
        int pad = x - itemMargin;
        int col = 0;
        while (pad > 0) {
            if (pad < itemWidth) {
                return col;
            }
            pad -= itemWidth + itemMargin;
            col++;
        }
        return -1;
    }

    /**
     * Works the same way as columnAt, on rows and itemHeight.
     */
    protected int rowAt(int y) {
        int pad = y - itemMargin;
        int row = 0;
        while (pad > 0) {
            if (pad < itemHeight) {
                return row;
            }
            pad -= itemHeight + itemMargin;
            row++;
        }
        return -1;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        // Clicks are ignored during a drag. The listener gets a null parent, the touched child and
        // its index, with the row number as the id.
        if (!dragging && this.itemClickListener != null && this.getTouchedIndex() != -1)
            this.itemClickListener.onItemClick(null, this.getChildAt(this.getTouchedIndex()),
                    this.getTouchedIndex(), this.getTouchedIndex() / this.columnCount);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setMoveListener(ItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setDragStartListener(DragStartListener dragStartListener) {
        this.dragStartListener = dragStartListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


}
