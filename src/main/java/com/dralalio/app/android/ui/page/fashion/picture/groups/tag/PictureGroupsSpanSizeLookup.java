/*
 * Tells the grid how many columns each adapter position spans on the tag picture-group page.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag;

import android.support.v7.widget.GridLayoutManager;

class PictureGroupsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

    final PictureGroupsTagActivity activity;

    PictureGroupsSpanSizeLookup(PictureGroupsTagActivity activity){
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Positions 0, 1 and the last take a full row of getColumnCount() spans (3). For example,
        // with 10 items, positions 0, 1 and 9 are full width.
        return position ==0 || position == 1 || position == activity.recyclerView.getAdapter().getItemCount() - 1 ? activity.getColumnCount() : 1;
    }
}
