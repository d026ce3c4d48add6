package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

/**
 * Click handler for the suit's picture. It records the click with VdsAgent, then hands the zoom
 * viewer both the captured image's URL and the fragment's mainImage view, so the viewer can start
 * from that on-screen view.
 */
class ImageClickListener implements View.OnClickListener {

    final CYZSImage image;

    final DPYXDetailDoubleScrollFragment fragment;

    ImageClickListener(DPYXDetailDoubleScrollFragment detailFragment, CYZSImage suitImage) {
	fragment = detailFragment;
	image = suitImage;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
	VdsAgent.onClick(this, view);
	// Opens the zoom viewer from fragment.mainImage, using the image captured when the
	// listener was built.
	ImageZoomViewerPager.startWithView(fragment.activity, image.getImage(), fragment.mainImage);
    }
}
