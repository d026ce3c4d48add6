package com.dralalio.app.android.ui.page.icon.transition.vh;

import android.content.Context;

import d.c.b.k;

/**
 * Returns the holder's mContext as it is when a() runs, not when the initializer is built.
 */
final class TopContextInitializer extends k implements d.c.a.a_2 {
	public final Context getContext() {
		return topVH.mContext;
	}

	@Override
	public Object a() {
		return this.getContext();
	}

	final TaobaoTransitionTopVH topVH;

	TopContextInitializer(TaobaoTransitionTopVH topvh) {
		super(0);
		topVH = topvh;
	}
}
