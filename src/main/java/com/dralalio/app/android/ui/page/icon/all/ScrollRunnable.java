/*
 * Carries one scroll delta and its RecyclerView so the listener's handleScroll runs later from the
 * view's queue, not inside the scroll callback.
 */
package com.dralalio.app.android.ui.page.icon.all;

import android.support.v7.widget.RecyclerView;

final class ScrollRunnable implements Runnable {
	final int dy;
	final RecyclerView recyclerView;
	final IconAllScrollListener owner;

	@Override
	public final void run() {
		this.owner.handleScroll(this.recyclerView, this.dy);
	}

	ScrollRunnable(IconAllScrollListener owner, RecyclerView recyclerView, int dy) {
		super();
		this.owner = owner;
		this.recyclerView = recyclerView;
		this.dy = dy;
	}
}
