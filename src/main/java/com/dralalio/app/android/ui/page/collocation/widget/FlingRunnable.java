package com.dralalio.app.android.ui.page.collocation.widget;

import android.widget.Scroller;

/**
 * Drives flings and fixed-distance scrolls by reposting itself to the gallery once per frame until
 * the scroller stops.
 */
class FlingRunnable implements Runnable {

	final TosGallery gallery;

	/**
	 * Tracks the decay of a fling scroll
	 */
	Scroller scroller;

	/**
	 * X value reported by the scroller on the previous fling
	 */
	private int flingStartX;
	/**
	 * Same as flingStartX, for vertical galleries.
	 */
	private int flingStartY;

	public FlingRunnable(TosGallery gallery) {
		this.gallery = gallery;
		scroller = new Scroller(this.gallery.getContext());
	}

	private void removeFlingCallbacks() {
		gallery.removeCallbacks(this);
	}

	/**
	 * velocityX is used as the Y velocity when the gallery is vertical; zero does nothing.
	 */
	public void fling(int velocityX) {
		if (velocityX != 0) {
			// Dropping any queued frame keeps only one copy of this runnable pending.
			removeFlingCallbacks();
			if (gallery.isVertical()) {
				// A negative velocity starts at Integer.MAX_VALUE so the position can fall within
				// the 0..MAX_VALUE bounds; a positive one starts at 0.
				flingStartY = velocityX < 0 ? Integer.MAX_VALUE : 0;
				scroller.fling(0, flingStartY, 0, velocityX, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
			} else {
				flingStartX = velocityX < 0 ? Integer.MAX_VALUE : 0;
				scroller.fling(flingStartX, 0, velocityX, 0, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
			}

			gallery.post(this);
		}
	}

	/**
	 * The scroller runs from 0 to -distance, so the frame deltas add up to distance: 300 ends at x
	 * = -300, a total of +300.
	 */
	public void startScroll(int distance) {
		if (distance != 0) {
			if (gallery.isVertical()) {
				removeFlingCallbacks();

				// Only startScroll sets scrollRunning; finishScroll clears it.
				gallery.scrollRunning = true;
				flingStartY = 0;
				scroller.startScroll(0, 0, 0, -distance, gallery.animationDuration);

				gallery.post(this);
			} else {
				removeFlingCallbacks();

				gallery.scrollRunning = true;

				flingStartX = 0;

				scroller.startScroll(0, 0, -distance, 0, gallery.animationDuration);
				gallery.post(this);
			}
		}
	}

	/**
	 * Callbacks are removed first so no queued frame runs after the scroll has finished.
	 */
	public void stop(boolean scrollIntoSlots) {
		gallery.removeCallbacks(this);
		finishScroll(scrollIntoSlots);
	}

	private void finishScroll(boolean scrollIntoSlots) {
		gallery.scrollRunning = false;
		// A forced finish makes later computeScrollOffset calls return false.
		scroller.forceFinished(true);

		if (scrollIntoSlots) {
			gallery.scrollIntoSlots();
		}

		gallery.onScrollFinished();
	}

	@Override
	public void run() {
		if (gallery.isVertical()) {
			scrollVertical();
			return;
		}
		// With no items, snap and finish at once instead of scrolling.
		if (gallery.itemCount == 0) {
			finishScroll(true);
			return;
		}
		// Read again after trackMotionScroll, so setting it during this frame ends the fling.
		gallery.shouldStopFling = false;
		Scroller s = scroller;
		boolean more = s.computeScrollOffset();
		// The delta per frame is capped at the inner width minus one; width 1080 with 20 px
		// padding on each side caps it at 1039.
		final int x = s.getCurrX();
		// Flip sign to convert finger direction to list items direction
		// (e.g. finger moving down means list is moving towards the top)
		int delta = flingStartX - x;
		// Pretend that each frame of a fling scroll is a touch scroll
		if (delta > 0) {
			// Moving towards the left. Use first view as downTouchPosition
			gallery.downTouchPosition = gallery.firstPosition;

			// Don't fling more than 1 screen
			delta = Math.min(gallery.getWidth() - gallery.getPaddingLeft() - gallery.getPaddingRight() - 1, delta);
		} else {
			// Moving towards the right. Use last view as downTouchPosition
			int offsetToLast = gallery.getChildCount() - 1;
			gallery.downTouchPosition = gallery.firstPosition + offsetToLast;

			// Don't fling more than 1 screen
			delta = Math.max(-(gallery.getWidth() - gallery.getPaddingRight() - gallery.getPaddingLeft() - 1), delta);
		}

		gallery.trackMotionScroll(delta);

		if (more && !gallery.shouldStopFling) {
			// Keep this frame's x so the next delta is incremental.
			flingStartX = x;
			// Post back to be called again
			gallery.post(this);
		} else {
			finishScroll(true);
		}
	}

	/**
	 * Vertical twin of run(), using Y, the height and trackMotionScrollVertical.
	 */
	public void scrollVertical() {
		if (gallery.itemCount == 0) {
			finishScroll(true);
			return;
		}
		gallery.shouldStopFling = false;
		Scroller s = scroller;
		boolean more = s.computeScrollOffset();
		final int y = s.getCurrY();
		// Flip sign to convert finger direction to list items direction
		// (e.g. finger moving down means list is moving towards the top)
		int delta = flingStartY - y;
		// Pretend that each frame of a fling scroll is a touch scroll
		if (delta > 0) {
			// Moving towards the top. Use first view as downTouchPosition
			gallery.downTouchPosition = gallery.firstPosition;

			// Don't fling more than 1 screen
			delta = Math.min(gallery.getHeight() - gallery.getPaddingTop() - gallery.getPaddingBottom() - 1, delta);
		} else {
			// Moving towards the bottom. Use last view as downTouchPosition
			int offsetToLast = gallery.getChildCount() - 1;
			gallery.downTouchPosition = gallery.firstPosition + offsetToLast;

			// Don't fling more than 1 screen
			delta = Math.max(-(gallery.getHeight() - gallery.getPaddingBottom() - gallery.getPaddingTop() - 1), delta);
		}

		gallery.trackMotionScrollVertical(delta);

		if (more && !gallery.shouldStopFling) {
			flingStartY = y;
			// Post back to be called again
			gallery.post(this);
		} else {
			finishScroll(true);
		}
	}
}
