/*
 * Draws a row of dot indicators for a bound RecyclerViewPager and highlights one of them.
 * bindRecyclerView attaches an IndicatorPageListener and an IndicatorScrollListener, which write
 * currentPage, selectedPage and scrollState into this view and invalidate it, so onDraw repaints
 * from those fields. currentPage holds a position mapped through InfiniteAdapter.getRealPosition
 * when the adapter is one, while selectedPage holds the raw adapter position. Taps on the left or
 * right third move the pager one page, and the current page is kept across state save and restore.
 * getPageCount and setCurrentItem need a bound view; drawing, width measuring and touch skip their
 * work until then.
 */
package com.dalmenia.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.InfiniteRecyclerView.InfiniteAdapter;
import com.dralalio.app.android.widget.recyclerviewpager.RecyclerViewPager;

public class RecyclerCirclePageIndicator extends View {
    /**
     * Fill for unselected dots, with strokePaint outlining them and selectedPaint filling the
     * highlighted dot.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Movement a finger must exceed before a touch counts as a drag; it stays 0 in edit mode.
     */
    private int touchSlop;
    private float lastTouchX = -1;
    /**
     * -1 means no pointer is tracked.
     */
    private int activePointerId = -1;
    private boolean isDragging;
    /**
     * Real page position, used for taps and, without snap, for the highlight.
     */
    int currentPage;
    /**
     * Raw adapter position, used for the highlight when snap is true.
     */
    int selectedPage;
    /**
     * Written by IndicatorScrollListener and read by IndicatorPageListener to filter selections.
     */
    int scrollState;
    private float radius;
    private float gap;
    /**
     * 0 lays the dots along the width; any other value lays them along the height.
     */
    private int orientation;
    private boolean centered;
    private Drawable background;
    /**
     * When non-null, receives the selection, scroll-state and scroll events forwarded by the two
     * listeners.
     */
    ViewPager.OnPageChangeListener pageListener;
    boolean snap;
    RecyclerView recyclerView;
    /**
     * Fraction of a step added to the highlight position when snap is false.
     */
    private float offset;

    public RecyclerCirclePageIndicator(Context context) {
        this(context, null);
    }

    public RecyclerCirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    public RecyclerCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor no attributes are read, so radius, gap and touchSlop stay 0.
        if (!this.isInEditMode()) {
            Resources res = this.getResources();
            int defaultPageColor = res.getColor(R.color.default_circle_indicator_page_color);
            int defaultFillColor = res.getColor(R.color.cyzs_purple_D075EA);
            int defaultOrientation = res.getInteger(2131492871);
            int defaultStrokeColor = res.getColor(R.color.default_circle_indicator_stroke_color);
            float defaultStrokeWidth = res.getDimension(2131296364);
            float defaultRadius = res.getDimension(2131296362);
            float defaultGap = res.getDimension(2131296363);
            boolean defaultCentered = res.getBoolean(2131427333);
            boolean defaultSnap = res.getBoolean(2131427334);
            // Styled attributes override the resource defaults read above; the TypedArray must not
            // be read after recycle.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
            this.centered = a.getBoolean(2, defaultCentered);
            this.orientation = a.getInt(0, defaultOrientation);
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setColor(a.getColor(5, defaultPageColor));
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setColor(a.getColor(10, defaultStrokeColor));
            this.strokePaint.setStrokeWidth(a.getDimension(3, defaultStrokeWidth));
            this.selectedPaint.setStyle(Paint.Style.FILL);
            this.selectedPaint.setColor(a.getColor(4, defaultFillColor));
            this.radius = a.getDimension(6, defaultRadius);
            this.gap = a.getDimension(7, defaultGap);
            this.snap = a.getBoolean(9, defaultSnap);
            // Kept in a field so onDraw can restore it whenever there is more than one page.
            this.background = a.getDrawable(1);
            if (this.background != null) {
                this.setBackgroundDrawable(this.background);
            }

            a.recycle();
            ViewConfiguration configuration = ViewConfiguration.get(context);
            this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.recyclerView != null) {
            int count = this.getPageCount();
            // An out-of-range page is clamped through setCurrentItem, which scrolls and
            // invalidates, so this pass draws nothing; with 3 pages and currentPage 5 it calls
            // setCurrentItem(2).
            if (this.currentPage >= count) {
                this.setCurrentItem(count - 1);
            } else {
                int longSize;
                int longPaddingBefore;
                int longPaddingAfter;
                int shortPaddingBefore;
                // With one page or none the background is removed and no dots are drawn.
                if (count <= 1) {
                    this.setBackgroundDrawable((Drawable)null);
                } else {
                    this.setBackgroundDrawable(this.background);
                }

                if (count > 1) {
                    if (this.orientation == 0) {
                        longSize = this.getWidth();
                        longPaddingBefore = this.getPaddingLeft();
                        longPaddingAfter = this.getPaddingRight();
                        shortPaddingBefore = this.getPaddingTop();
                    } else {
                        longSize = this.getHeight();
                        longPaddingBefore = this.getPaddingTop();
                        longPaddingAfter = this.getPaddingBottom();
                        shortPaddingBefore = this.getPaddingLeft();
                    }

                    // Center-to-center step of one diameter plus the gap; radius 10 and gap 6 give
                    // 26.
                    float threeCircle = this.radius * 2.0F + this.gap;
                    float dX0 = (float)longPaddingBefore + this.radius;
                    float dY0 = (float)shortPaddingBefore + this.radius;
                    if (this.centered) {
                        // Shifts the first center so the row sits mid-way; width 300 with no
                        // padding, 3 dots and step 30 gives 10 + 150 - 45 = 115, so centers fall
                        // at 115, 145 and 175.
                        dX0 += ((float)longSize - (float)longPaddingBefore - (float)longPaddingAfter) / 2.0F - (float)count * threeCircle / 2.0F;
                    }

                    // Fill radius shrinks by half the stroke so the fill sits inside the outline;
                    // radius 10 and stroke 2 give 9, and a zero stroke leaves it equal to radius,
                    // which skips the outline below.
                    float loop = this.radius;
                    if (this.strokePaint.getStrokeWidth() > 0.0F) {
                        loop -= this.strokePaint.getStrokeWidth() / 2.0F;
                    }

                    for(int shortOffset = 0; shortOffset < count; ++shortOffset) {
                        float drawLong;
                        float drawShort;
                        if (this.orientation == 0) {
                            drawLong = dX0 + (float)shortOffset * threeCircle;
                            drawShort = dY0;
                        } else {
                            drawLong = dY0;
                            drawShort = dX0 + (float)shortOffset * threeCircle;
                        }

                        // A fully transparent fill paint is skipped.
                        if (this.fillPaint.getAlpha() > 0) {
                            canvas.drawCircle(drawLong, drawShort, loop, this.fillPaint);
                        }

                        if (loop != this.radius) {
                            canvas.drawCircle(drawLong, drawShort, this.radius, this.strokePaint);
                        }
                    }

                    // The highlight offset from the first center is the chosen page times the
                    // step, plus offset steps when not snapping.
                    float cx = this.snap ? (float)this.selectedPage * threeCircle : (float)this.currentPage * threeCircle;
                    if (!this.snap) {
                        cx += this.offset * threeCircle;
                    }

                    float cy;
                    if (this.orientation == 0) {
                        cx = dX0 + cx;
                        cy = dY0;
                    } else {
                        cy = dX0 + cx;
                        cx = dY0;
                    }

                    // The highlight uses the full radius, so it covers the dot's outline as well
                    // as its fill.
                    canvas.drawCircle(cx, cy, this.radius, this.selectedPaint);
                }
            }

        }
    }

    /**
     * Needs a bound recyclerView with an adapter; an InfiniteAdapter reports its real count, so
     * the dot count excludes the extra positions.
     */
    final int getPageCount() {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        return adapter instanceof InfiniteAdapter ?((InfiniteAdapter)adapter).getRealItemCount() : adapter.getItemCount();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // Touches are only handled here when the base View does not consume them and a view with
        // at least one page is bound.
        if (super.onTouchEvent(ev)) {
            return true;
        } else if (this.recyclerView != null && this.getPageCount() != 0) {
            // Masking with 255 drops the pointer index, leaving the action code: 0 down, 1 up, 2
            // move, 3 cancel, 5 and 6 secondary pointer down and up.
            int action = ev.getAction() & 255;
            switch(action) {
                // Down records the pointer and its x, then falls through to the break.
                case 0:
                    this.activePointerId = MotionEventCompat.getPointerId(ev, 0);
                    this.lastTouchX = ev.getX();
                case 4:
                default:
                    break;
                case 1:
                case 3:
                    // A release that never became a drag counts as a tap on one side of the view.
                    if (!this.isDragging) {
                        int temp = this.getPageCount() - 1;
                        int width = this.getWidth();
                        float halfWidth = (float)width / 2.0F;
                        float sixthWidth = (float)width / 6.0F;
                        // Width 600 gives 300 - 100 = 200, so a tap left of x 200 goes back a page
                        // and one right of x 400 goes forward; the middle third does nothing.
                        if (this.currentPage > 0 && ev.getX() < halfWidth - sixthWidth) {
                            // A cancel is still consumed but does not scroll.
                            if (action != 3) {
                                this.recyclerView.scrollToPosition(this.currentPage - 1);
                            }

                            return true;
                        }

                        if (this.currentPage < temp && ev.getX() > halfWidth + sixthWidth) {
                            if (action != 3) {
                                this.recyclerView.scrollToPosition(this.currentPage + 1);
                            }

                            return true;
                        }
                    }

                    // Resetting here ends the gesture so the next down starts a fresh drag check.
                    this.isDragging = false;
                    this.activePointerId = -1;
                    break;
                case 2:
                    float x = MotionEventCompat.getX(ev, MotionEventCompat.findPointerIndex(ev, this.activePointerId));
                    float deltaX = x - this.lastTouchX;
                    // A drag starts once the active pointer moves farther than touchSlop from
                    // lastTouchX.
                    if (!this.isDragging && Math.abs(deltaX) > (float)this.touchSlop) {
                        this.isDragging = true;
                    }

                    if (this.isDragging) {
                        this.lastTouchX = x;
                    }
                    break;
                // A new pointer becomes the active one, so dragging follows the latest finger.
                case 5:
                    int index = MotionEventCompat.getActionIndex(ev);
                    this.lastTouchX = MotionEventCompat.getX(ev, index);
                    this.activePointerId = MotionEventCompat.getPointerId(ev, index);
                    break;
                case 6:
                    int pointerIndex = MotionEventCompat.getActionIndex(ev);
                    int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                    // If the lifted pointer was active, tracking moves to the other of the first
                    // two pointers.
                    if (pointerId == this.activePointerId) {
                        int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        this.activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
                    }

                    this.lastTouchX = MotionEventCompat.getX(ev, MotionEventCompat.findPointerIndex(ev, this.activePointerId));
            }

            // Every event that reaches the switch is consumed.
            return true;
        } else {
            return false;
        }
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        // Binding the same view again does nothing.
        if (this.recyclerView != recyclerView) {
            if (this.recyclerView != null) {
                // The old pager's page-change and scroll listeners are cleared before switching.
                this.asPager(this.recyclerView).clearOnPageChangedListeners();
                this.asPager(this.recyclerView).clearOnScrollListeners();
            }

            // The adapter check comes after the old listeners are cleared, so a throw here leaves
            // the old view without them while the field still points at it.
            if (recyclerView.getAdapter() == null) {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            } else {
                this.recyclerView = recyclerView;
                // asPager throws IllegalArgumentException if the view is not a RecyclerViewPager;
                // by then the field has already been reassigned.
                this.asPager(this.recyclerView).addOnPageChangedListener(new IndicatorPageListener(this));
                this.recyclerView.addOnScrollListener(new IndicatorScrollListener(this));
                this.invalidate();
            }
        }
    }

    /**
     * 滚动所至的下标
     * @param index
     */
    public void setCurrentItem(int index) {
        if (this.recyclerView == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        } else {
        	//当前页到哪一个index了
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            // currentPage takes the real position, while the pager scrolls to the raw index.
            if(adapter instanceof InfiniteAdapter){
            	this.currentPage = ((InfiniteAdapter)adapter).getRealPosition(index);
            }else{
            	this.currentPage = index;
            }
            
            this.recyclerView.scrollToPosition(index);
            this.invalidate();
        }
    }

    public void refresh() {
        // Only redraws; the dot count is read again in the next onDraw.
        this.invalidate();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For the vertical layout the width and height rules swap, so the dots run down the view.
        if (this.orientation == 0) {
            this.setMeasuredDimension(this.measureWidth(widthMeasureSpec), this.measureHeight(heightMeasureSpec));
        } else {
            this.setMeasuredDimension(this.measureHeight(widthMeasureSpec), this.measureWidth(heightMeasureSpec));
        }

    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Sized from the dots only when not EXACTLY and a view is bound; otherwise the given size
        // is used.
        if (specMode != MeasureSpec.EXACTLY && this.recyclerView != null) {
            int count = this.getPageCount();
            float width = this.getPaddingLeft() + this.getPaddingRight() + (float)(count * 2) * this.radius;
            // 3 dots, radius 10, gap 10 and no padding give 60 + 20 + 1 = 81, capped by specSize
            // under AT_MOST; the extra 1 offsets the truncating cast.
            result = (int)((float)(count - 1) * this.gap + width + 1.0F);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        } else {
            result = specSize;
        }

        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode != MeasureSpec.EXACTLY) {
            // Radius 10 with padding 4 and 4 gives 20 + 8 + 1 = 29.
            float height = 2.0F * this.radius + this.getPaddingTop() + this.getPaddingBottom();
            result = (int)(height + 1.0F);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        } else {
            result = specSize;
        }

        return result;
    }

    public void onRestoreInstanceState(Parcelable state) {
        // The cast throws ClassCastException for any state not produced by onSaveInstanceState.
        SavedState savedState = (SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPage = savedState.currentPage;
        // Both positions start from the saved real page, so a snapping highlight matches until the
        // next selection.
        this.selectedPage = savedState.currentPage;
        this.requestLayout();
    }

    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // Only currentPage is saved; selectedPage is rebuilt from it on restore.
        savedState.currentPage = this.currentPage;
        return savedState;
    }

    RecyclerViewPager asPager(RecyclerView v) {
        // Throws rather than returning null, so callers can chain pager calls directly.
        if (v instanceof RecyclerViewPager) {
            return (RecyclerViewPager)v;
        } else {
            throw new IllegalArgumentException("this view is not RecyclerViewPager type");
        }
    }
}
