/*
 * Calls the goods sort activity's loadCategories once for each debounced tap and does nothing
 * else.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class GoodsSortReloadClickListener extends DebouncedClickListener {
    final GoodsSortActivity activity;

    GoodsSortReloadClickListener(GoodsSortActivity goodssortactivity) {
        activity = goodssortactivity;
    }
    @Override
    public void onDebouncedClick(View view) {
        activity.loadCategories();
    }
}
