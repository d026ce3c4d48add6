/*
 * Wraps a bare view for view types that FashionMediaAdapter does not recognize.
 */
package com.dralalio.app.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FashionMediaEmptyHolder extends RecyclerView.ViewHolder {
    public FashionMediaEmptyHolder(View view) {
        super(view);
    }
}
