/*
 * One-method callback that is handed the TosGallery whose change it reports.
 */
package com.dralalio.app.android.ui.page.collocation.widget;

public interface OnGalleryChangeListener {
	void onGalleryChanged(TosGallery gallery);
}
