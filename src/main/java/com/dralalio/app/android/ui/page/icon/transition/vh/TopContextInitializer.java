/*
 * Supplies the value for the holder's lazy context delegate. Invoking it returns the holder's
 * mContext as it stands at the first access.
 */
package com.dralalio.app.android.ui.page.icon.transition.vh;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

final class TopContextInitializer extends Lambda<Context> implements kotlin.jvm.functions.Function0<Context> {
	public final Context getContext() {
		return topVH.mContext;
	}

	@Override
	public Context invoke() {
		return this.getContext();
	}

	final TaobaoTransitionTopVH topVH;

	TopContextInitializer(TaobaoTransitionTopVH topvh) {
		super(0);
		topVH = topvh;
	}
}
