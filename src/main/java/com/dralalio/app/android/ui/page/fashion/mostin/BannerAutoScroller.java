/*
 * Advances the banner pager by one page every 3000 ms while started. It does this by reposting
 * itself on the adapter's handler. start() clears any pending post before it schedules one, so
 * only one chain runs. stop() removes the pending post and clears the flag, and run() does nothing
 * once the flag is false, so stopping ends the chain.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

public class BannerAutoScroller implements Runnable {

    final MostInAdapter adapter;
    private boolean running;

    public BannerAutoScroller(MostInAdapter adapter) {
        this.adapter = adapter;
        running = false;
    }

    @Override
    public void run() {
        if (running) {
            if (adapter.bannerPager != null) {
                int current = adapter.bannerPager.getCurrentItem();
                adapter.bannerPager.speedUp();
                adapter.bannerPager.setCurrentItem(current + 1);
                adapter.bannerPager.restoreSpeed();
            }
            adapter.handler.postDelayed(this, 3000);
        }
    }

    public void start() {
        if (!running) {
            running = true;
            adapter.handler.removeCallbacks(this);
            adapter.handler.postDelayed(this, 3000);
        }
    }

    public void stop() {
        if (running) {
            adapter.handler.removeCallbacks(this);
            running = false;
        }
    }
}
