package com.dralalio.app.android.ui.page.suit.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.AutoLineText;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

/**
 * Holds the child views of one recommended-suit list row, all found once in the constructor.
 * Nothing is bound here; the adapter fills these fields. Casts assume the layout provides the
 * listed widget types, and a missing id leaves the field null.
 */
class RecommendSuitViewHolder extends RecyclerView.ViewHolder {
    CYZSDraweeView photo;

    View coverView;

    CYZSDraweeView thumbnail;

    TextView titleView;

    ImageView badgeImage;

    TextView subtitleView;

    ChuanyiTagView tagView;

    View infoContainer;

    AutoLineText tagsText;

    View overlayView;

    public RecommendSuitViewHolder(View view) {
        super(view);
        photo = (CYZSDraweeView)view.findViewById(R.id.photo);
        coverView = view.findViewById(R.id.cover_view);
        thumbnail = (CYZSDraweeView)view.findViewById(R.id.thumbnail);
        titleView = (TextView)view.findViewById(R.id.title);
        badgeImage = (ImageView)view.findViewById(R.id.badge_image);
        subtitleView = (TextView)view.findViewById(R.id.subtitle);
        // tagView is bound to the editor_comment id, not to a tag-named view.
        tagView = (ChuanyiTagView)view.findViewById(R.id.editor_comment);
        infoContainer = view.findViewById(R.id.info_container);
        // tags_text is searched inside infoContainer, so that container must exist in the row
        // layout or this lookup fails.
        tagsText = (AutoLineText)infoContainer.findViewById(R.id.tags_text);
        // 与 coverView 是同一个视图
        overlayView = view.findViewById(R.id.cover_view);
    }
}
