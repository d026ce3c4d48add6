/*
 * Runnable wrapper that runs a layout pass on the given gallery whenever it is executed.
 */
package com.dralalio.app.android.ui.page.collocation.widget;

class GalleryLayoutRunnable implements Runnable {
    
    final TosGallery gallery;
    
    GalleryLayoutRunnable(final TosGallery gallery) {
        this.gallery = gallery;
    }
    
    @Override
    public void run() {
        gallery.layoutGallery();
    }
};
