/*
 * Finds the top image view for the holder's lazy delegate by looking up the topImageView id in
 * itemView and casting the result. The lazy wrapper caches the view, so the lookup runs only once.
 */
package com.dralalio.app.android.ui.page.icon.transition.vh;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.custom.CYZSScaleImageView;

import kotlin.jvm.internal.Lambda;

final class TopImageViewInitializer extends Lambda<CYZSScaleImageView> implements kotlin.jvm.functions.Function0<CYZSScaleImageView> {
	public final CYZSScaleImageView findTopImageView() {
		return (CYZSScaleImageView)topVH.itemView.findViewById(R.id.topImageView);
	}

	@Override
	public CYZSScaleImageView invoke() {
		return this.findTopImageView();
	}

	final TaobaoTransitionTopVH topVH;

	TopImageViewInitializer(TaobaoTransitionTopVH topvh) {
		super(0);
		topVH = topvh;
	}
}
