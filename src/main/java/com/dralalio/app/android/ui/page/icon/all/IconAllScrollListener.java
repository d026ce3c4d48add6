/*
 * Hides and restores the page header as the RecyclerView scrolls. Each scroll callback is posted
 * to the view's message queue as a ScrollRunnable, which later calls handleScroll with that delta.
 * handleScroll keeps a running scroll total, which is reset whenever the list is back at its very
 * top. When the header is fully shown and the total passes the activity's top padding, it starts a
 * 200 ms translationY slide up. When the header is fully hidden and the user scrolls up, it slides
 * the header back down.
 */
package com.dralalio.app.android.ui.page.icon.all;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Slides the header out when scrolling down past the top padding and back in when scrolling up.
 */
public final class IconAllScrollListener extends RecyclerView.OnScrollListener {
	final IconAllActivity activity;
	private final IconAllActivity hostActivity;

	public IconAllScrollListener(IconAllActivity activity) {
		super();
		this.activity = activity;
		hostActivity = activity;
	}

	private int scrolledDistance;
	private float toolbarHeight;

	private final Animator createSlideAnimator(View view, boolean show) {
		// The header height is cached on first use; while it still reads as zero, it is fetched
		// again on the next call.
		if (toolbarHeight == 0.0F) {
			View headerView = hostActivity.getHeaderView();
			toolbarHeight = (float) headerView.getHeight();
		}

		ObjectAnimator animator;
		if (show) {
			animator = ObjectAnimator.ofFloat(view, "translationY",
					new float[] { -this.toolbarHeight, 0.0F });
		} else {
			animator = ObjectAnimator.ofFloat(view, "translationY",
					new float[] { 0.0F, -this.toolbarHeight });
		}

		animator.setDuration(200L);
		return (Animator) animator;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		recyclerView.post((Runnable) (new ScrollRunnable(this, recyclerView, dy)));
	}

	public final void handleScroll(RecyclerView recyclerView, int dy) {
		this.scrolledDistance += dy;
		// A zero offset means the list is at the top, so the total restarts and the next hide
		// needs a full padding's worth of scrolling again.
		if (recyclerView.computeVerticalScrollOffset() == 0) {
			this.scrolledDistance = 0;
		}

		if (dy != 0) {
			View headerView;
			if (dy > 0) {
				headerView = hostActivity.getHeaderView();
				if ((double) headerView.getTranslationY() == 0.0D
						&& this.scrolledDistance > this.activity
								.getTopPadding()) {
					headerView = hostActivity.getHeaderView();
					this.createSlideAnimator(headerView, false).start();
					return;
				}
			}

			if (dy < 0) {
				headerView = hostActivity.getHeaderView();
				// The exact float match only accepts a header resting at the fully hidden offset,
				// so a header still mid-animation is left alone.
				if ((double) headerView.getTranslationY() == (double) -this.toolbarHeight) {
					headerView = hostActivity.getHeaderView();
					this.createSlideAnimator(headerView, true).start();
				}
			}
		}

	}
}
