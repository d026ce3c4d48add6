/*
 * ViewHolder that only wraps its item view; it keeps no child references and binds no data itself.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FashionEmptyViewHolder2 extends RecyclerView.ViewHolder {
    public FashionEmptyViewHolder2(View itemView) {
        super(itemView);
    }
}
