/*
 * Holds the views of one waterfall grid cell. The constructor looks each one up once by id, so
 * SuitGridAdapter can size the cover and fill the collect icon and count, the avatar row and the
 * tag on every bind without repeated lookups.
 */
package com.dralalio.app.android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

class SuitGridViewHolder extends RecyclerView.ViewHolder {
    final SuitGridAdapter adapter;
    CYZSDraweeView cover;
    /**
     * Whole collect button. The adapter hides it for type 4 suits and otherwise sets its click
     * listener.
     */
    View collectArea;// 收藏(夹)
    ImageView collectIcon;
    TextView collectCount;

    /**
     * Tappable avatar row. The adapter sets its visibility from the author and its own
     * follow-button setting.
     */
    View avatarArea;// 点击头像监听区
    View authBadge;
    CYZSDraweeView avatar;
    TextView username;
    ChuanyiTagView tagView;

    public SuitGridViewHolder(SuitGridAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // These casts throw ClassCastException if the layout ids point to other widget types.
        cover = (CYZSDraweeView) itemView.findViewById(R.id.cover);
        collectArea = itemView.findViewById(R.id.collect_area);
        collectIcon = (ImageView) itemView.findViewById(R.id.collect_icon);
        collectCount = (TextView) itemView.findViewById(R.id.collect_count);

        avatarArea = itemView.findViewById(R.id.avatar_area);
        authBadge = itemView.findViewById(R.id.auth_badge);
        avatar = (CYZSDraweeView) itemView.findViewById(R.id.avatar);
        username = (TextView) itemView.findViewById(R.id.username);
        tagView = (ChuanyiTagView) itemView.findViewById(R.id.tag);
    }
}
