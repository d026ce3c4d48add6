package com.dralalio.app.android.widget;

import android.view.View;

/**
 * Click on a colour option of CartSkuLayout; the option's tag holds its colour index.
 */
class SkuClickListener implements View.OnClickListener {

    final CartSkuLayout layout;

    SkuClickListener(CartSkuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.onColorClicked((Integer) v.getTag());
    }
}
