/*
 * Runnable whose run simply calls performLayout on the TosGallery it was built with.
 */
package com.dralalio.app.android.ui.page.collocation.widget;

class LayoutRunnable implements Runnable {

	final TosGallery gallery;

	LayoutRunnable(TosGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		gallery.performLayout();
	}
}
