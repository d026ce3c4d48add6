package com.dralalio.app.android.listener;

import android.view.View;

/**
 * Click listener for a row or tab view. Subclasses override {@link #onClick(View)}, or
 * {@link #onItemClick(View, View, int)}, which a plain click reaches with the clicked view as source
 * and no position.
 */
public abstract class ItemClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onItemClick(v, v, -1);
    }

    /**
     * @param source the view the click came from
     * @param view the clicked view
     * @param position the item position, or -1 for a plain view click
     */
    public void onItemClick(View source, View view, int position) {
    }
}
