/*
 * Runnable that clears the gallery's selectionSuppressed flag and only then calls
 * notifySelectionChanged on it.
 */
package com.dralalio.app.android.ui.page.collocation.widget;

class ResetFlagRunnable implements Runnable {

	final TosGallery gallery;

	ResetFlagRunnable(TosGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		gallery.selectionSuppressed = false;
		gallery.notifySelectionChanged();
	}
}
