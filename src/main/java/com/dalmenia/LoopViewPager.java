package com.dalmenia;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager that loops: it shows the adapter's pages with one extra page at each end (position 0
 * and count + 1, which the adapter fills with copies of the last and the first page) and jumps
 * from those to the real page, so scrolling never stops. It can also page on by itself at an
 * interval. Positions given to and taken from callers are real ones (0 to count - 1).
 */
public class LoopViewPager extends ViewPager {

    private static final long DEFAULT_INTERVAL = 3000L;

    private PagerAdapter realAdapter;
    private LoopAdapter loopAdapter;
    private long interval = DEFAULT_INTERVAL;
    private boolean autoScrolling;
    private boolean pausedByTouch;
    private int direction = 1;
    private boolean stopScrollWhenTouch = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (autoScrolling && loopAdapter != null && loopAdapter.getCount() > 1) {
                LoopViewPager.super.setCurrentItem(LoopViewPager.super.getCurrentItem() + (direction == 0 ? -1 : 1), true);
                handler.postDelayed(this, interval);
            }
        }
    };

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    jumpFromEdge();
                }
            }
        });
    }

    /**
     * Maps a looping position (1 to count for real pages, 0 and count + 1 for the end copies) to
     * the real page index.
     */
    public static int toRealPosition(int position, int count) {
        if (count <= 0) {
            return 0;
        }
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private boolean loops() {
        return realAdapter != null && realAdapter.getCount() > 1;
    }

    /** From an end copy, moves without animation to the real page it shows. */
    private void jumpFromEdge() {
        if (!loops()) {
            return;
        }
        int count = realAdapter.getCount();
        int position = super.getCurrentItem();
        if (position == 0) {
            super.setCurrentItem(count, false);
        } else if (position == count + 1) {
            super.setCurrentItem(1, false);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (loopAdapter != null) {
            loopAdapter.release();
        }
        realAdapter = adapter;
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(loopAdapter);
        if (loops()) {
            super.setCurrentItem(1, false);
        }
    }

    /** The adapter given to {@link #setAdapter}. */
    @Override
    public PagerAdapter getAdapter() {
        return realAdapter;
    }

    @Override
    public int getCurrentItem() {
        if (!loops()) {
            return super.getCurrentItem();
        }
        return toRealPosition(super.getCurrentItem(), realAdapter.getCount());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(loops() ? item + 1 : item, smoothScroll);
    }

    /** Tells the pager that the adapter's pages changed. */
    public void notifyDataSetChanged() {
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
            if (loops() && super.getCurrentItem() == 0) {
                super.setCurrentItem(1, false);
            }
        }
    }

    /** Time between automatic page turns, in milliseconds. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Direction of the automatic turning: 0 to the previous page, 1 (default) to the next. */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /** Whether a finger on the pager holds the automatic turning (default true). */
    public void setStopScrollWhenTouch(boolean stop) {
        stopScrollWhenTouch = stop;
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    /** Starts turning to the next page every interval. */
    public void startAutoScroll() {
        autoScrolling = true;
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the pager holds the automatic turning until it is lifted.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && autoScrolling && stopScrollWhenTouch) {
            pausedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
            pausedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            startAutoScroll();
        }
    }

    /**
     * Shows the real adapter with an end copy on each side. Positions go to the real adapter
     * unchanged; it fills 0 and count + 1 itself.
     */
    private static class LoopAdapter extends PagerAdapter {
        private final PagerAdapter adapter;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        LoopAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        void release() {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            int count = adapter.getCount();
            return count > 1 ? count + 2 : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, position, object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return adapter.getItemPosition(object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            adapter.setPrimaryItem(container, position, object);
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(toRealPosition(position, adapter.getCount()));
        }
    }
}
