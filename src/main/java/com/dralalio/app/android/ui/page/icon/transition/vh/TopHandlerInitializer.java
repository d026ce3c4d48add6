/*
 * Builds the value for the holder's lazy handler delegate. Each invoke creates a new
 * BloggerHandler for the holder, so the lazy wrapper is what keeps one handler per holder.
 */
package com.dralalio.app.android.ui.page.icon.transition.vh;

import com.dralalio.app.android.kotlin.banner.BloggerHandler;
import com.dralalio.app.android.kotlin.banner.BloggerHeader;

import kotlin.jvm.internal.Lambda;

final class TopHandlerInitializer extends Lambda<BloggerHandler> implements kotlin.jvm.functions.Function0<BloggerHandler> {
	public final BloggerHandler createHandler() {
		return new BloggerHandler((BloggerHeader)topVH);
	}

	@Override
	public BloggerHandler invoke() {
		return this.createHandler();
	}

	final TaobaoTransitionTopVH topVH;

	TopHandlerInitializer(TaobaoTransitionTopVH topvh) {
		super(0);
		topVH = topvh;
	}
}
