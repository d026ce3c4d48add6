package com.dralalio.app.android.ui.page.icon.transition.vh;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.custom.CYZSScaleImageView;

import d.c.b.k;

/**
 * Looks up R.id.topImageView in the holder's itemView each time a() runs. The layout must put a
 * CYZSScaleImageView there, or the cast fails.
 */
final class TopImageViewInitializer extends k implements d.c.a.a_2 {
	public final CYZSScaleImageView findTopImageView() {
		return (CYZSScaleImageView)topVH.itemView.findViewById(R.id.topImageView);
	}

	@Override
	public Object a() {
		return this.findTopImageView();
	}

	final TaobaoTransitionTopVH topVH;

	TopImageViewInitializer(TaobaoTransitionTopVH topvh) {
		super(0);
		topVH = topvh;
	}
}
