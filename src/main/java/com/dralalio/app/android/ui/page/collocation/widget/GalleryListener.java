/*
 * Callback interface that receives the gallery on which an event happened.
 */
package com.dralalio.app.android.ui.page.collocation.widget;

public interface GalleryListener {
	public void onGalleryEvent(final TosGallery gallery);
}
