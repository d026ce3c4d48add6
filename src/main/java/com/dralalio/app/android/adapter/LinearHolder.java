/*
 * RecyclerView holder for a FollowAdapter row whose content goes into a LinearLayout container
 * found once, at construction.
 */
package com.dralalio.app.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;

class LinearHolder extends RecyclerView.ViewHolder {

    final FollowAdapter owner;

    LinearLayout container;

    public LinearHolder(FollowAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        container = (LinearLayout) itemView.findViewById(R.id.container);
    }
}
