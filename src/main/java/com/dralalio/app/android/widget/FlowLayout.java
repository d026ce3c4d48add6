/*
 * Arranges children in lines that wrap when the available length runs out, running left to right
 * when orientation is 0 and top to bottom otherwise. onMeasure measures each non-GONE child,
 * decides whether it starts a new line, and writes its position and a line-start flag into its
 * FlowLayout$LayoutParams. onLayout then places every child at those stored positions, so it
 * depends on a prior measure pass. drawChild draws each child, then optional spacing markers, then
 * a divider in front of children that continue a line. Spacing, orientation, divider, marker and
 * line-limit settings come from R.styleable.FlowLayout in every constructor.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;

/**
 * Layout that places its children one after another and wraps to a new line when the current
 * line is full.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Default spacing to the right of each child.
     */
    private int horizontalSpacing = 0;

    /**
     * Default spacing below each child.
     */
    private int verticalSpacing = 0;

    /**
     * Orientation; 0 lays the children out horizontally, any other value vertically.
     */
    private int orientation = 0;

    /**
     * If {@code true}, markers are drawn around the views to give visual feedback during layout.
     */
    private boolean showMarkers = false;

    /**
     * The maximum rows of this flow layout container.
     */
    private int maxLines = Integer.MAX_VALUE;

    /**
     * Divider stroke dimensions in pixels and its color; drawDivider draws nothing unless both
     * dimensions are non-zero.
     */
    private int dividerHeight;
    private int dividerWidth;
    private int dividerColor;

    /**
     * Reads attributes with a null set, so each field takes the default given in readAttributes.
     */
    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Space left for children after padding; when the mode along the lines is UNSPECIFIED this
        // size is not used for wrapping.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight()
                - getPaddingLeft();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
                - getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Mode and available size along the direction in which the lines run.
        int max = heightMode;
        int maxSpan = width;
        if (orientation == 0) {
            max = widthMode;
        } else {
            maxSpan = height;
        }

        // length is the running offset along the current line including trailing spacing, span the
        // cross offset where the current line starts, row the current line index, mWidth the
        // current line's cross size with spacing, mHeight its cross size without, mLength the
        // longest line end and totalSpan the cross extent so far.
        int length = 0;
        int span = 0;
        int row = 0;
        int mWidth = 0;
        int mHeight = 0;
        int mLength = 0;
        int totalSpan = 0;
        boolean firstVisible = true;

        for (int i = 0, c = getChildCount(); i < c; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                // The cast relies on checkLayoutParams and the generateLayoutParams overrides
                // below, which give every child a FlowLayout$LayoutParams.
                FlowLayout$LayoutParams lp = (FlowLayout$LayoutParams) child.getLayoutParams();
                // Measure the child.
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));

                // A per-child marker length, when set, replaces the layout-wide spacing for this
                // child only.
                int rightSpacing = getRightSpacing(lp);
                int bottomSpacing = getBottomSpacing(lp);

                // Get the measured size of the child.
                int widthIncludingMargin = child.getMeasuredWidth();
                int heightIncludingMargin = child.getMeasuredHeight();
                int childLength = widthIncludingMargin;
                int childSpan = heightIncludingMargin;
                int lengthSpacing = rightSpacing;
                int spanSpacing = bottomSpacing;

                // For vertical flow the axes swap, so the code below reasons only in line length
                // and cross span.
                if (orientation != 0) {
                    childLength = heightIncludingMargin;
                    childSpan = widthIncludingMargin;
                    lengthSpacing = bottomSpacing;
                    spanSpacing = rightSpacing;
                }

                // lineLength is where this child would end on the current line, and length adds
                // its trailing spacing for the next child; with two 50 px children and spacing 10,
                // the second gives lineLength 110 and length 120.
                int lineLength = length + childLength;
                length = lineLength + lengthSpacing;

                // Start a new line if it is forced or the child does not fit and more lines are allowed.
                boolean newLine = lp.hasCenterMarker
                        || (max != MeasureSpec.UNSPECIFIED && lineLength > maxSpan && row + 1 < maxLines);

                int lineSpan;
                // A new line advances span by the previous line's cross size including spacing and
                // restarts the length at this child, so it sits at the line start.
                if (newLine) {
                    row += 1;
                    mHeight = childSpan;
                    lineSpan = childSpan + spanSpacing;
                    length = lengthSpacing + childLength;
                    span += mWidth;
                    lineLength = childLength;
                } else {
                    // Staying on the line keeps the cross size the line has so far.
                    lineSpan = mWidth;
                }

                // The line's cross size becomes its largest child plus spacing; mHeight tracks the
                // same without spacing for the final size.
                mWidth = Math.max(lineSpan, spanSpacing + childSpan);
                mHeight = Math.max(mHeight, childSpan);

                // Positions include padding, so they are relative to this view, as child.layout
                // expects.
                int x, y;
                if (orientation == 0) {
                    x = getPaddingLeft() + lineLength - childLength;
                    // On the last allowed line a child that still overflows is moved one line's
                    // cross size further out; with maxLines 2, row 1 and lineLength 130 over
                    // maxSpan 100, y becomes paddingTop + span + mWidth, and x does the same in
                    // vertical flow.
                    y = getPaddingTop() + span + (lineLength > maxSpan && row + 1 == maxLines ? mWidth : 0);
                } else {
                    x = getPaddingLeft() + span + (lineLength > maxSpan && row + 1 == maxLines ? mWidth : 0);
                    y = getPaddingTop() + lineLength - childLength;
                }

                // Stored for onLayout, which reads these values instead of recomputing positions.
                lp.setPosition(x, y);

                // Only the first visible child and children that start a line are marked visible;
                // drawDivider draws in front of all others.
                if (!newLine && !firstVisible) {
                    lp.setVisible(false);
                } else {
                    lp.setVisible(true);
                }

                firstVisible = false;
                // totalSpan leaves out the last line's trailing spacing because it adds mHeight
                // rather than mWidth.
                mLength = Math.max(mLength, lineLength);
                totalSpan = span + mHeight;
            }
        }

        int width2;
        int height2;

        // In vertical flow mLength runs vertically and totalSpan horizontally, so padding is added
        // along those axes and the pair is swapped when passed to setMeasuredDimension.
        if (orientation == 0) {
            width2 = getPaddingLeft() + getPaddingRight() + mLength;
            height2 = totalSpan + (getPaddingBottom() + getPaddingTop());
        } else {
            width2 = getPaddingBottom() + getPaddingTop() + mLength;
            height2 = totalSpan + (getPaddingLeft() + getPaddingRight());
        }

        if (orientation == 0) {
            // resolveSize keeps the spec size for EXACTLY, caps the wanted size at it for AT_MOST
            // and uses the wanted size for UNSPECIFIED.
            setMeasuredDimension(resolveSize(width2, widthMeasureSpec), resolveSize(height2,
                    heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(height2, widthMeasureSpec), resolveSize(width2,
                    heightMeasureSpec));
        }

    }

    private int getBottomSpacing(FlowLayout$LayoutParams lp) {
        return lp.hasBottomMarkerLength() ? lp.bottomMarkerLength : verticalSpacing;
    }

    private int getRightSpacing(FlowLayout$LayoutParams lp) {
        return lp.hasLeftMarkerLength() ? lp.leftMarkerLength : horizontalSpacing;
    }

    /**
     * Each child is placed at the position onMeasure last stored in its params, sized by its
     * measured size; the frame arguments are not used.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0, c = getChildCount(); i < c; i++) {
            View child = getChildAt(i);
            FlowLayout$LayoutParams lp = (FlowLayout$LayoutParams) child.getLayoutParams();
            child.layout(lp.x, lp.y, lp.x
                    + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
        }
    }

    /**
     * Markers and the divider are drawn after the child so they appear on top of it; the child's
     * own draw result is returned unchanged.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean done = super.drawChild(canvas, child, drawingTime);

        if (showMarkers) {
            drawMarkers(canvas, child);
        }

        drawDivider(canvas, child);

        return done;
    }

    /**
     * The framework replaces params that fail this check through
     * generateLayoutParams(ViewGroup.LayoutParams) when a child is added.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FlowLayout$LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    /**
     * Converting foreign params copies only width and height; the marker lengths stay unset and
     * hasCenterMarker stays false.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return createLayoutParams(p);
    }

    protected FlowLayout$LayoutParams createDefaultLayoutParams() {
        return new FlowLayout$LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Used for children inflated from XML, whose marker attributes the FlowLayout$LayoutParams
     * constructor reads.
     */
    public FlowLayout$LayoutParams createLayoutParams(AttributeSet attrs) {
        return new FlowLayout$LayoutParams(getContext(), attrs);
    }

    protected FlowLayout$LayoutParams createLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new FlowLayout$LayoutParams(layoutParams);
    }

    /**
     * Indices are positions in R.styleable.FlowLayout and must follow its declaration order.
     * Defaults give spacing 0, horizontal orientation, no markers, no divider and no line limit.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        try {
            horizontalSpacing = attributes.getDimensionPixelSize(0, 0);
            verticalSpacing = attributes.getDimensionPixelSize(1, 0);
            orientation = attributes.getInteger(2, 0);
            showMarkers = attributes.getBoolean(3, false);
            dividerHeight = attributes.getDimensionPixelSize(6, 0);
            dividerWidth = attributes.getDimensionPixelSize(4, 0);
            dividerColor = attributes.getColor(5, 0);
            maxLines = attributes.getInteger(7, Integer.MAX_VALUE);
        } finally {
            // Recycling in finally returns the array even if a read throws.
            attributes.recycle();
        }
    }

    /**
     * Draws only for children not marked visible, i.e. those continuing a line. Horizontal: a
     * vertical stroke on the child's left edge, dividerHeight long and centred; for a child 40
     * high and dividerHeight 20 it starts 10 below the top. Vertical: a horizontal stroke
     * dividerWidth long and centred on the child's top edge.
     */
    private void drawDivider(Canvas canvas, View child) {
        // With either divider dimension at 0 nothing is drawn.
        if (dividerWidth != 0 && dividerHeight != 0) {
            FlowLayout$LayoutParams lp = (FlowLayout$LayoutParams) child.getLayoutParams();
            Paint pt = new Paint();
            pt.setAntiAlias(true);
            pt.setColor(dividerColor);

            // visible is set during onMeasure, so the divider follows the last measured line
            // breaks.
            if (!lp.visible) {
                float startX, stopX, startY, stopY;
                if (orientation == 0) {
                    pt.setStrokeWidth(dividerWidth);
                    stopX = startX = child.getLeft();
                    // The centring offset is computed in int arithmetic, so an odd difference is
                    // truncated: height 41 and dividerHeight 20 give an offset of 10.
                    startY = child.getTop() + (child.getHeight() - dividerHeight) / 2;
                    stopY = startY + dividerHeight;
                    canvas.drawLine(startX, startY, stopX, stopY, pt);
                } else {
                    // Vertical flow: child width 100 and dividerWidth 60 give a stroke from left +
                    // 20 to left + 80 along the child's top edge.
                    pt.setStrokeWidth(dividerHeight);
                    startX = child.getLeft() + (child.getWidth() - dividerWidth) / 2;
                    stopX = startX + dividerWidth;
                    stopY = startY = child.getTop();
                    canvas.drawLine(startX, startY, stopX, stopY, pt);
                }

            }
        }
    }

    /**
     * Debug overlay: an arrow from the right edge for the horizontal spacing and one from the
     * bottom edge for the vertical spacing, each using the per-child length when positive and the
     * layout-wide spacing otherwise, with 4 px arrowhead strokes; a child with hasCenterMarker
     * also gets a 12 px tick on its leading edge.
     */
    private void drawMarkers(Canvas canvas, View child) {

        final Paint eastPaint = createPaint(0xffffff00);
        final Paint southPaint = createPaint(0xff00ff00);
        final Paint centerPaint = createPaint(0xffff0000);
        FlowLayout$LayoutParams lp = (FlowLayout$LayoutParams) child.getLayoutParams();

        // Per-child lengths use one paint and the layout-wide spacings another, so the two sources
        // can be told apart on screen.
        if (lp.leftMarkerLength > 0) {
            float startX = child.getRight();
            float startY = child.getTop() + (float) child.getHeight() / 2;
            float stopX = startX + lp.leftMarkerLength;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, eastPaint);
            canvas.drawLine(stopX - 4, stopY - 4, stopX, stopY, eastPaint);
            canvas.drawLine(stopX - 4, stopY + 4, stopX, stopY, eastPaint);

        } else if (horizontalSpacing > 0) {
            float startX = child.getRight();
            float startY = child.getTop() + (float) child.getHeight() / 2;
            float stopX = startX + horizontalSpacing;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, southPaint);
            canvas.drawLine(stopX - 4, stopY - 4, stopX, stopY, southPaint);
            canvas.drawLine(stopX - 4, stopY + 4, stopX, stopY, southPaint);
        }

        if (lp.bottomMarkerLength > 0) {

            float startX = child.getLeft() + (float) child.getWidth() / 2;
            float startY = child.getBottom();
            float stopX = startX;
            float stopY = startY + lp.bottomMarkerLength;
            canvas.drawLine(startX, startY, stopX, stopY, eastPaint);
            canvas.drawLine(stopX - 4, stopY - 4, stopX, stopY, eastPaint);
            canvas.drawLine(stopX + 4, stopY - 4, stopX, stopY, eastPaint);

        } else if (verticalSpacing > 0) {
            float startX = child.getLeft() + (float) child.getWidth() / 2;
            float startY = child.getBottom();
            float stopX = startX;
            float stopY = startY + verticalSpacing;
            canvas.drawLine(startX, startY, stopX, stopY, southPaint);
            canvas.drawLine(stopX - 4, stopY - 4, stopX, stopY, southPaint);
            canvas.drawLine(stopX + 4, stopY - 4, stopX, stopY, southPaint);
        }

        // The tick lies across the edge where a forced line break begins: the left edge in
        // horizontal flow, the top edge in vertical flow.
        if (lp.hasCenterMarker) {

            if (orientation == 0) {
                float centerX = child.getLeft();
                float centerY = child.getTop() + (float) child.getHeight() / 2;
                canvas.drawLine(centerX, centerY - 6, centerX, centerY + 6, centerPaint);
            } else {
                float centerX = child.getLeft() + (float) child.getWidth() / 2;
                float centerY = child.getTop();
                canvas.drawLine(centerX - 6, centerY, centerX + 6, centerY, centerPaint);
            }
        }
    }

    /**
     * Anti-aliased 2 px stroke used for every marker line.
     */
    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2f);
        return paint;
    }
}
