/*
 * Wraps any given view as a RecyclerView holder that has no binding logic.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FashionEmptyViewHolder extends RecyclerView.ViewHolder {
    public FashionEmptyViewHolder(View view) {
        super(view);
    }
}
