/*
 * Caches the child views of a media group row so the adapter can bind a group's name, avatar,
 * subtitle, recommended users, cover image and count without repeated lookups. Each view is found
 * once, by layout id, in the constructor.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.widget.MediaRecommendUserLay;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;

class FashionMediaGroupViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    MediaRecommendUserLay recommendUserLayout;
    CYZSDraweeView avatar;
    TextView subText;
    View topDivider;
    View bottomDivider;
    FitImageView coverImage;
    TextView countText;

    public FashionMediaGroupViewHolder(View itemView) {
        super(itemView);

        // findViewById returns null when the inflated layout lacks an id, and the cast passes that
        // null through to the field.
        nameText = (TextView) itemView.findViewById(R.id.name);
        recommendUserLayout = (MediaRecommendUserLay) itemView.findViewById(R.id.recommend_user_lay);
        avatar = (CYZSDraweeView) itemView.findViewById(R.id.avatar);
        subText = (TextView) itemView.findViewById(R.id.sub_text);
        topDivider = itemView.findViewById(R.id.top_divider);
        // bottomDivider is found under the plain divider id, not a bottom-specific one.
        bottomDivider = itemView.findViewById(R.id.divider);
        // This is the view FashionImageLoadListener resizes after the cover finishes loading.
        coverImage = (FitImageView) itemView.findViewById(R.id.cover_image);
        countText = (TextView) itemView.findViewById(R.id.count_text);
    }
}
