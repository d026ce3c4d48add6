/*
 * Binds a forum card that shows a post's title, an optional column and author row, and a two-image
 * or three-image strip chosen by how many images the model carries. findView caches every child
 * view once. bindTo then sets visibility, images and text on each bind, and resets views that a
 * reused holder may have left visible. Clicking the card goes to a listener built from this holder
 * and the current model.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSImageView;

public class ForumUnionVH extends BaseViewHolder<ForumContentListModel> {

    /**
     * The three image views of the three-image layout; they hold images 0, 1 and 2 of the model.
     */
    private CYZSImageView unionFirst, unionSecond, unionThird;
    TextView unionTitle;
    private TextView unionColumn;
    private TextView unionAuthor;
    private View forumUnionTrebleLay, forumUnionDoubleLay, forumUnionAuthorLayout;
    /**
     * The two image views of the two-image layout, filled only when the model has exactly two
     * images.
     */
    private CYZSDraweeView forumUnionOne, forumUnionTwo;
    private TextView forumUnionCountThird, forumUnionCountDouble;

    public ForumUnionVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_forum_recommend_union);
    }

    @Override
    public void findView(View v) {
        unionFirst = (CYZSImageView) v.findViewById(R.id.union_first_layout);
        unionSecond = (CYZSImageView) v.findViewById(R.id.union_second_layout);
        unionThird = (CYZSImageView) v.findViewById(R.id.union_third_layout);
        unionTitle = (TextView) v.findViewById(R.id.union_title);
        unionColumn = (TextView) v.findViewById(R.id.union_column);
        unionAuthor = (TextView) v.findViewById(R.id.union_author);
        forumUnionTrebleLay = v.findViewById(R.id.forum_union_treble_lay);
        forumUnionDoubleLay = v.findViewById(R.id.forum_union_double_lay);
        forumUnionOne = (CYZSDraweeView) v.findViewById(R.id.forum_union_one);
        forumUnionTwo = (CYZSDraweeView) v.findViewById(R.id.forum_union_two);
        forumUnionCountThird = (TextView) v.findViewById(R.id.forum_union_count_third);
        forumUnionAuthorLayout = v.findViewById(R.id.forum_union_author_layout);
        forumUnionCountDouble = (TextView) v.findViewById(R.id.forum_union_count_double);
    }

    @Override
    public void bindTo(ForumContentListModel model, int position) {
        // A missing image list counts as no images; the title, author row and click listener are still bound.
        int imageCount = model.getImages() == null ? 0 : model.getImages().size();
        // Both layouts are hidden first because holders are reused across cards. Only sizes 2
        // and 3 or more show a layout.
        forumUnionTrebleLay.setVisibility(View.GONE);
        forumUnionDoubleLay.setVisibility(View.GONE);
        // Exactly two images selects the two-image layout. For example, a list of size 2 shows
        // forumUnionOne and forumUnionTwo, and any other size leaves this layout hidden.
        if (imageCount == 2) {
            forumUnionTrebleLay.setVisibility(View.GONE);
            forumUnionDoubleLay.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageSized(model.getImages().get(0).getImage(), forumUnionOne, 500);
            ImageLoadUtils.loadImageSized(model.getImages().get(1).getImage(), forumUnionTwo, 500);
            // The badge reads "+N" only for a positive count, so a count of 5 shows "+5", and 0 or
            // less hides it. Both branches set visibility because a reused holder may still show
            // an earlier card's badge.
            if (model.getPictureUnionCount() > 0) {
                forumUnionCountDouble.setVisibility(View.VISIBLE);
                forumUnionCountDouble.setText(String.valueOf("+" + model.getPictureUnionCount()));
            } else {
                forumUnionCountDouble.setVisibility(View.GONE);
            }
        }
        // Three or more images select the three-image layout, and only the first three are shown.
        // For example, five images load indices 0, 1 and 2, and the rest are reflected only
        // through the "+N" badge.
        if (imageCount >= 3) {
            forumUnionDoubleLay.setVisibility(View.GONE);
            forumUnionTrebleLay.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageSized(model.getImages().get(0).getImage(), unionFirst, 500);
            ImageLoadUtils.loadImageSized(model.getImages().get(1).getImage(), unionSecond, 500);
            ImageLoadUtils.loadImageSized(model.getImages().get(2).getImage(), unionThird, 500);
            if (model.getPictureUnionCount() > 0) {
                forumUnionCountThird.setVisibility(View.VISIBLE);
                forumUnionCountThird.setText(String.valueOf("+" + model.getPictureUnionCount()));
            } else {
                forumUnionCountThird.setVisibility(View.GONE);
            }
        }
        unionTitle.setText(model.getTitle());
        // A null or empty column name hides the whole column and author row, and the author text
        // is not updated then. Otherwise the name is wrapped in hashes, so "Style" is shown as
        // "#Style#".
        if (!TextUtils.isEmpty(model.getColumnName())) {
            forumUnionAuthorLayout.setVisibility(View.VISIBLE);
            unionColumn.setText("#" + model.getColumnName() + "#");
            unionAuthor.setText(model.getAuthor());
        } else {
            forumUnionAuthorLayout.setVisibility(View.GONE);
        }
        // The title's selected state follows the model's isRecorded flag on every bind, so a
        // reused holder does not keep an earlier card's state.
        ImageLoadUtils.setSelectedState(unionTitle, model.isRecorded());
        // A new listener is attached on each bind so the click always refers to the model now
        // shown.
        setItemClickListener(new UnionCardClickListener(this, model));
    }

}
