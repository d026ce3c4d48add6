/*
 * Draws a row of page circles for a bound ViewPager and passes the pager's page events on to a
 * listener. setViewPager registers the view as the pager's page-change listener and records its
 * current page. onPageSelected then refreshes that page and redraws. onMeasure and onDraw read the
 * page count from the pager's adapter each time they run. The constructor reads the style
 * attributes once to set up the paints, radius, gap and centring, and the colour setters change
 * paints later and redraw.
 */
package com.dalmenia;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.dralalio.app.android.R;

/**
 * Draws one circle per page of a bound ViewPager with a filled circle on the current page. Page
 * events of the pager are passed on to the listener set here, with the pager's own current item
 * as position (for a {@link LoopViewPager} the real page, not the looping one).
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * Three paints: pagePaint fills the circles of the other pages, strokePaint rings every
     * circle, and fillPaint fills the current page's circle.
     */
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius and gap are in pixels, taken from the style or defaulting to 3dp and 6dp.
     */
    private float radius;
    private float gap;
    /**
     * When true, onDraw moves the row to the middle of the content width; when false it starts at
     * the left padding.
     */
    private boolean centered;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * Index of the filled circle, always read from the pager's getCurrentItem rather than from a
     * listener's position argument.
     */
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        // Passing this style attribute lets a theme supply the indicator's defaults.
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = getResources();
        // The array is read with the default style and must be recycled once reading ends.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
        centered = a.getBoolean(R.styleable.CirclePageIndicator_centered, true);
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_pageColor,
                res.getColor(R.color.default_circle_indicator_page_color)));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_strokeColor,
                res.getColor(R.color.default_circle_indicator_stroke_color)));
        // The default stroke width is 0, and with 0 onDraw draws no rings.
        strokePaint.setStrokeWidth(a.getDimension(R.styleable.CirclePageIndicator_strokeWidth, 0));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(a.getColor(R.styleable.CirclePageIndicator_fillColor, 0xFFFFFFFF));
        // For example, at density 2 the defaults give a radius of 6px and a gap of 12px.
        float density = res.getDisplayMetrics().density;
        radius = a.getDimension(R.styleable.CirclePageIndicator_radius, 3 * density);
        gap = a.getDimension(R.styleable.CirclePageIndicator_gap, 6 * density);
        Drawable background = a.getDrawable(R.styleable.CirclePageIndicator_android_background);
        if (background != null) {
            setBackgroundDrawable(background);
        }
        a.recycle();
    }

    /** Colour of the current page's circle. */
    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    /** Colour of the other pages' circles. */
    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    /** Colour of the ring drawn round each circle (when the stroke width is above 0). */
    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        // Binding the same pager again is a no-op, so the listener is never added twice.
        if (viewPager == pager) {
            return;
        }
        // Detach from the old pager so its page changes stop moving this indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        // A pager must already have an adapter when bound.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        // Layout is requested because the measured width depends on the page count.
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    /** Re-reads the page count and current page after the pager's adapter changed. */
    public void notifyDataSetChanged() {
        // The count may have changed, so the current page is read again and the view is measured
        // again.
        if (viewPager != null) {
            currentPage = viewPager.getCurrentItem();
        }
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        // Gives 0 when no pager is bound or it has no adapter. For a LoopViewPager, getAdapter
        // returns the real adapter, so the count excludes the end copies.
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // No circles are drawn for zero or one page, although onMeasure still leaves room for one
        // circle.
        if (count <= 1) {
            return;
        }
        // Centre-to-centre distance. With radius 6 and gap 12 the step is 24, and 3 pages span 3 *
        // 24 - 12 = 60px.
        float step = radius * 2 + gap;
        float x0 = getPaddingLeft() + radius;
        float y = getPaddingTop() + radius;
        if (centered) {
            float content = getWidth() - getPaddingLeft() - getPaddingRight();
            // For example, 200px of content and a 60px row move the first centre 70px to the
            // right.
            x0 += (content - (count * step - gap)) / 2;
        }
        float pageRadius = radius;
        // Shrinking the inner circle by half the stroke keeps it inside the ring. A stroke of 2
        // turns radius 6 into 5.
        if (strokePaint.getStrokeWidth() > 0) {
            pageRadius -= strokePaint.getStrokeWidth() / 2;
        }
        for (int i = 0; i < count; i++) {
            float x = x0 + i * step;
            // A fully transparent page colour skips the inner circle altogether.
            if (pagePaint.getAlpha() > 0) {
                canvas.drawCircle(x, y, pageRadius, pagePaint);
            }
            if (pageRadius != radius) {
                canvas.drawCircle(x, y, radius, strokePaint);
            }
        }
        // The filled circle is drawn last, on top of the rings. The index is clamped so a page
        // beyond a shrunken count falls on the last circle.
        canvas.drawCircle(x0 + Math.min(currentPage, count - 1) * step, y, radius, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Padding plus every diameter and the gaps between them, plus 1px for rounding. For 3
        // pages with radius 6 and gap 12 that is 36 + 24 + 1 = 61px beyond the padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * gap + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) {
            // Only the position is replaced; the offset and pixels still belong to the position
            // the pager reported.
            pageListener.onPageScrolled(viewPager.getCurrentItem(), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The page is updated before the redraw so the next onDraw fills the right circle.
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
