/*
 * A GridView whose items are reordered by long press and drag. DragLongClickListener snapshots the
 * pressed cell into an overlay window image and sets dragging. onTouchEvent then moves the image
 * with the finger and, each time the finger enters another cell, has the DragGridAdapter move the
 * item there. On release it removes the overlay and clears the adapter's drag mark. The fields are
 * package-visible so the listener can set them, and the adapter must be a DragGridAdapter.
 */
package com.dralalio.app.android.widget.draggridview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

public class DragGridView extends GridView {

    boolean dragging = false;
    ImageView dragImage;
    WindowManager windowManager;
    WindowManager.LayoutParams dragParams;
    GridDragListener dragListener;
    /**
     * Screen coordinates of the last ACTION_DOWN, used by the long-click listener to centre the
     * overlay where the press began.
     */
    int downRawX;
    int downRawY;
    /**
     * Adapter index the dragged item currently occupies; -1 when idle.
     */
    int dragPosition = -1;

    private AdapterView.OnItemLongClickListener longClickListener = new DragLongClickListener(this);

    public DragGridView(Context context) {
        super(context);
        initDragView();
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragView();
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDragView();
    }


    public void initDragView() {
        setOnItemLongClickListener(longClickListener);
        dragImage = new ImageView(getContext());
        // Tag 1 means the image is currently added to the window manager and 0 means it is not;
        // the tag is checked so the image is never added twice or removed while absent.
        dragImage.setTag(0);
        dragParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = (int) ev.getRawX();
            downRawY = (int) ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                Log.i("DragGridView", ev.getRawX() + " " + ev.getRawY());
                // Raw screen coordinates are used because the overlay is placed in window space.
                // Example: a 120 px wide image at rawX 500 gets x 440.
                dragParams.x = (int) (ev.getRawX() - dragImage.getWidth() / 2);
                dragParams.y = (int) (ev.getRawY() - dragImage.getHeight() / 2);
                windowManager.updateViewLayout(dragImage, dragParams);
                // pointToPosition takes view-local coordinates and returns -1 when the finger is
                // over no item.
                int targetPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (targetPosition != -1 && targetPosition != dragPosition) {
                    // Dropping onto a position that cannot be dragged is skipped, but the event
                    // still goes to GridView.
                    if (!((DragGridAdapter) getAdapter()).isDraggable(targetPosition)) {
                        return super.onTouchEvent(ev);
                    }
                    ((DragGridAdapter) getAdapter()).moveItem(dragPosition, targetPosition);
                    // Tracks the item's new index so the next move compares against where it now
                    // is.
                    dragPosition = targetPosition;
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                ((DragGridAdapter) getAdapter()).clearDragPosition();
                // Only removed when added, as the tag shows.
                if ((int) dragImage.getTag() == 1) {
                    windowManager.removeView(dragImage);
                    dragImage.setTag(0);
                }
                dragging = false;
            }
        }
        return super.onTouchEvent(ev);
    }


}
