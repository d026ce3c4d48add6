/*
 * Keeps a row of title TextViews inside a horizontal scroller and draws a bottom border and a
 * current-tab indicator itself. The state it shares is currentTab and pageOffset: the pager
 * listener updates both while pages slide, and onDraw reads them to place the indicator between
 * two tabs. A tap goes through TabClick, which tells the listener and then calls setCurrentTab;
 * that turns a bound pager, restyles the titles and scrolls the strip. Either setViewPager
 * overload must run first, since it builds the tabs that every other method styles, scrolls to or
 * draws under.
 */
package com.dralalio.common.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontally scrolling strip of tab titles with a line under the current one. Bound to a
 * ViewPager it follows the pages and turns them on a tap; without one it just reports taps.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout container;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private ViewPager viewPager;
    private int currentTab;
    private float pageOffset;
    private int selectedTextColor = 0xff333333;
    private int normalTextColor = 0xff999999;
    private int selectedBackgroundColor;
    private int borderColor;
    private boolean tabSpaceEqual;
    private OnTabSelectedListener listener;
    /**
     * Mid-slide, position is the left page and positionOffset its fraction toward the next, so
     * onDraw can slide the indicator between the two tabs.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentTab = position;
            pageOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // Without this a ViewGroup skips onDraw, and neither the border nor the indicator would
        // appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = Math.round(2 * density);
        tabPadding = Math.round(12 * density);
        indicatorPaint.setColor(selectedTextColor);
        // Half a density pixel, rounded, but never below 1 px, so the border stays visible on
        // low-density screens.
        borderPaint.setStrokeWidth(Math.max(1, Math.round(density / 2)));
    }

    /** Binds to the pager, with the adapter's page titles. */
    public void setViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes an empty tab so the tab count still matches the page
            // count.
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(pager, titles);
    }

    /** Binds to the pager, with the given titles. */
    public void setViewPager(ViewPager pager, String[] titles) {
        // Rebinding first detaches from the old pager, so a pager that is no longer shown cannot
        // move the indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        buildTabs(titles);
        setCurrentTab(pager.getCurrentItem());
    }

    /**
     * Shows the titles without a pager; taps only go to the listener.
     *
     * @param equal whether the tabs share the width equally
     */
    public void setViewPager(int currentTab, String[] titles, boolean equal) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager = null;
        }
        // Only this overload sets equal widths; the pager overloads keep whatever was last set
        // here.
        tabSpaceEqual = equal;
        buildTabs(titles);
        setCurrentTab(currentTab);
    }

    private void buildTabs(String[] titles) {
        container.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new TabClick(i));
            LinearLayout.LayoutParams params = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            container.addView(tab, params);
        }
        // Keeps the index inside the new tabs when fewer titles arrive than before; a still-valid
        // index is kept.
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Makes the tab current (and turns the pager to it when bound). */
    public void setCurrentTab(int position) {
        currentTab = position;
        pageOffset = 0;
        // Skips turning the pager when it is already on that page, as when this call comes from
        // the pager's own onPageSelected.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        updateTabStyles();
        scrollToTab(position);
        invalidate();
    }

    /** Scrolls the strip so the tab sits in the middle where possible. */
    public void scrollToTab(int position) {
        View tab = container.getChildAt(position);
        if (tab == null) {
            return;
        }
        // A width of 0 means the tab has not been laid out yet, so there is nothing to centre on.
        if (tab.getWidth() == 0) {
            // Not laid out yet: scroll once the tab has its size.
            tab.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    v.removeOnLayoutChangeListener(this);
                    if (v.getWidth() > 0) {
                        // Scrolls to currentTab rather than the captured position, so if the tab
                        // changed before layout the latest one is centred.
                        scrollToTab(currentTab);
                    }
                }
            });
            return;
        }
        // Centres the tab: with left 300, width 100 and a 400 px strip the target is 300 + 50 -
        // 200 = 150; HorizontalScrollView clamps targets past either end.
        smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
    }

    /** Redraws the strip when set; used after the tab is changed from outside. */
    public void setNeedRedraw(boolean needRedraw) {
        if (needRedraw) {
            updateTabStyles();
            invalidate();
        }
    }

    public void setOnTabSelectListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        updateTabStyles();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** Colour of the line along the bottom of the strip. */
    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setSelectedBackgroundColor(int color) {
        selectedBackgroundColor = color;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectedTextColor : normalTextColor);
            // A colour of 0 is fully transparent, so unselected tabs show what lies behind the
            // strip.
            tab.setBackgroundColor(selected ? selectedBackgroundColor : 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (borderColor != 0) {
            borderPaint.setColor(borderColor);
            // Raising the line by half its stroke keeps the whole stroke inside the view's bottom
            // edge.
            float y = height - borderPaint.getStrokeWidth() / 2;
            // The canvas is in scrolled coordinates, so starting at getScrollX keeps the border
            // under the visible part of the strip.
            canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, borderPaint);
        }
        View tab = container.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = container.getChildAt(currentTab + 1);
        if (next != null && pageOffset > 0) {
            // Interpolates toward the next tab: current 0 to 100, next 100 to 260 and offset 0.5
            // give an indicator from 50 to 180.
            left += (next.getLeft() - left) * pageOffset;
            right += (next.getRight() - right) * pageOffset;
        }
        // The indicator is inset by the tab padding on each side, so it spans the title area, and
        // is indicatorHeight tall at the bottom.
        canvas.drawRect(left + tabPadding, height - indicatorHeight, right - tabPadding, height, indicatorPaint);
    }

    private class TabClick implements OnClickListener {
        private final int position;

        TabClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int previous = currentTab;
            if (position == previous) {
                if (listener != null) {
                    listener.onTabReselected(position);
                }
                return;
            }
            // The listener hears these before setCurrentTab runs, so getCurrentTab inside the
            // callbacks still returns the previous tab.
            if (listener != null) {
                listener.onTabUnselected(previous);
                listener.onTabSelected(position);
            }
            setCurrentTab(position);
        }
    }
}
