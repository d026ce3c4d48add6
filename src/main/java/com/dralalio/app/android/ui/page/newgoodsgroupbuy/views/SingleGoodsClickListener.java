/*
 * A debounced tap on one row of NGGBSingleGoodsView, which passes the row's fixed index to the
 * parent view's clickListener.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SingleGoodsClickListener extends DebouncedClickListener {
    final NGGBSingleGoodsView singleGoodsView;
    final int position;

    SingleGoodsClickListener(NGGBSingleGoodsView singleGoodsView, int position) {
        this.singleGoodsView = singleGoodsView;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The field is read at tap time, so a listener set after bind still gets taps, and with
        // none set the tap is ignored.
        if (this.singleGoodsView.clickListener != null) {
            this.singleGoodsView.clickListener.onItemClick(view, this.position);
        }

    }
}
