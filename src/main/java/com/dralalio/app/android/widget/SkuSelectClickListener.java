package com.dralalio.app.android.widget;

import android.view.View;

/**
 * Click on a size option of CartSkuLayout; the option's tag holds its size index.
 */
class SkuSelectClickListener implements View.OnClickListener {

    final CartSkuLayout layout;

    SkuSelectClickListener(CartSkuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.onSizeClicked((Integer) v.getTag());
    }
}
