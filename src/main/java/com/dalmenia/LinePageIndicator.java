/*
 * Draws a horizontally centred row of short lines for a bound ViewPager and passes the pager's
 * page events on to a listener. setViewPager registers the view as the pager's listener and
 * records its current page, and onPageSelected updates that page and redraws. Sizes and colours
 * are fixed in dp and ARGB at construction. The page count is read from the adapter on every
 * measure and draw.
 */
package com.dalmenia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one short line per page of a bound ViewPager, the current page's line in white and the
 * others half transparent. Page events are passed on to the listener set here, with the pager's
 * own current item as position (for a {@link LoopViewPager} the real page).
 */
public class LinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * No attributes are read. At density 3 a line is 36px long with 12px gaps.
     */
    private final float lineWidth;
    private final float gapWidth;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private int currentPage;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lineWidth = 12 * density;
        gapWidth = 4 * density;
        // The same 2dp stroke also sets the measured height.
        float strokeWidth = 2 * density;
        unselectedPaint.setColor(0x80FFFFFF);
        unselectedPaint.setStrokeWidth(strokeWidth);
        selectedPaint.setColor(0xFFFFFFFF);
        selectedPaint.setStrokeWidth(strokeWidth);
    }

    public void setViewPager(ViewPager pager) {
        // Binding the same pager twice is a no-op, so the listener is added once.
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        // No adapter check is made here; a pager without one gives a count of 0 and nothing is
        // drawn.
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    private int getPageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // Only an empty count is skipped, so a single page still shows one line.
        if (count == 0) {
            return;
        }
        // Row length. For 3 pages at density 2 it is 3 * 24 + 2 * 8 = 88px.
        float total = count * lineWidth + (count - 1) * gapWidth;
        // The row is always centred in the content width; a row wider than that starts left of the
        // padding.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2;
        // The lines sit at the vertical middle of the content area.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float x = left + i * (lineWidth + gapWidth);
            // If currentPage lies beyond the count, no line is highlighted.
            canvas.drawLine(x, y, x + lineWidth, y, i == currentPage ? selectedPaint : unselectedPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Padding plus every line and the gaps between them, plus 1px for rounding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * lineWidth + Math.max(0, count - 1) * gapWidth + 1);
        // Height is the padding plus the stroke width plus 1px.
        int height = (int) (getPaddingTop() + getPaddingBottom() + selectedPaint.getStrokeWidth() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) {
            pageListener.onPageScrolled(viewPager.getCurrentItem(), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The page is updated before invalidate so the redraw highlights the new line.
        currentPage = viewPager.getCurrentItem();
        invalidate();
        if (pageListener != null) {
            pageListener.onPageSelected(currentPage);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }
}
