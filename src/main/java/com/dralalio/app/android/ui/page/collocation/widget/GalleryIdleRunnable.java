/*
 * Runnable that clears the gallery's idle-pending flag before calling its idle callback.
 */
package com.dralalio.app.android.ui.page.collocation.widget;

class GalleryIdleRunnable implements Runnable {
    
    final TosGallery gallery;
    
    GalleryIdleRunnable(final TosGallery gallery) {
      this.gallery = gallery;
    }
    
    @Override
    public void run() {
        // Cleared first, so the flag already reads false while onIdle runs.
        gallery.idlePending = false;
        gallery.onIdle();
    }
};
