/*
 * Holds the avatar image of one fan cell and looks it up once, when FansListAdapter creates the
 * holder, so each bind only loads an image into it.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class FanViewHolder extends RecyclerView.ViewHolder {

    public CYZSDraweeView avatar;

    public FanViewHolder(View itemView) {
        super(itemView);

        avatar = (CYZSDraweeView) itemView.findViewById(R.id.fansAvatar);
    }

}
