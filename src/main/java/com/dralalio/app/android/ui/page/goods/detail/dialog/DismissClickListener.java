/*
 * Dismisses the owning share dialog when its view is clicked, once the debounced base listener
 * lets the click through.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DismissClickListener extends DebouncedClickListener {
    final RecommendShareDialog dialog;

    DismissClickListener(RecommendShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.dismiss();
    }
}
