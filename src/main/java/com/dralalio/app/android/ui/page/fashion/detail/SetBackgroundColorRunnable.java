/*
 * Paints the fragment's root layout white for type 2048 image-text pages. It is queued before
 * SetAdapterRunnable, so the background changes before the adapter is bound.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import com.dralalio.app.android.R;

class SetBackgroundColorRunnable implements Runnable {
    final FashionDetailLoadCallback parent;

    SetBackgroundColorRunnable(FashionDetailLoadCallback fashionDetailLoadCallback) {
        this.parent = fashionDetailLoadCallback;
    }

    @Override
    public void run() {
        this.parent.fragment.rootLayout.setBackgroundColor(this.parent.fragment.getContext().getResources().getColor(R.color.white));
    }
}
