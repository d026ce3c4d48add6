package com.dralalio.app.android.ui.page.icon.transition.vh;

import com.dralalio.app.android.kotlin.banner.BloggerHandler;
import com.dralalio.app.android.kotlin.banner.BloggerHeader;

import d.c.b.k;

/**
 * Each call to a() builds a new BloggerHandler with the holder passed in as its BloggerHeader.
 */
final class TopHandlerInitializer extends k implements d.c.a.a_2 {
	public final BloggerHandler createHandler() {
		return new BloggerHandler((BloggerHeader)topVH);
	}

	@Override
	public Object a() {
		return this.createHandler();
	}

	final TaobaoTransitionTopVH topVH;

	TopHandlerInitializer(TaobaoTransitionTopVH topvh) {
		super(0);
		topVH = topvh;
	}
}
