/*
 * Binds a picture-set forum item and picks a two-image or a three-image layout from the number of
 * images in the model. The title, avatar and column name, read count, hot tag and collect state
 * are bound the same way for every image count. bindTo stores the model in value, and the
 * listeners receive it together with this holder. collocationThread later passes value to
 * ForumController to refresh the collect icon. A "+N" badge on the chosen layout shows the
 * picture-set count when that count is above zero.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;

/**
 * 首页 对应于 Activity 的 ViewHolder
 */
public class ForumHomeUnionVH extends BaseViewHolder<ForumContentListModel> {

    private CYZSImageView unionFirst;
    private CYZSImageView unionSecond;
    private CYZSImageView unionThird;
    TextView unionTitle;

    private TextView authorTextView;

    private View forumUnionTrebleLay;
    private View forumUnionDoubleLay;
    private CYZSDraweeView forumUnionOne;
    private CYZSDraweeView forumUnionTwo;
    private TextView forumUnionCountThird;
    private TextView forumUnionCountDouble;

    private CYZSUserAvatarLay avatarLayout;
    private LinearLayout avatarLinearLayout;

    private TextView readCountTextView;
    private TextView isHotTextView;
    TextView collectCountTextView;
    private ImageView collectIconImageView;

    private View collectLayout;

    /**
     * Model from the latest bind, which collocationThread reads. It is null before the first bind.
     */
    private ForumContentListModel value;

    public ForumHomeUnionVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_forum_content_union_view);

    }

    @Override
    public void findView(View view) {
        unionFirst = (CYZSImageView) view.findViewById(R.id.home_union_first);
        unionSecond = (CYZSImageView) view.findViewById(R.id.home_union_second);
        unionThird = (CYZSImageView) view.findViewById(R.id.home_union_third);
        unionTitle = (TextView) view.findViewById(R.id.forum_union_title);
        forumUnionTrebleLay = view.findViewById(R.id.forum_union_treble);
        forumUnionDoubleLay = view.findViewById(R.id.forum_union_double);
        forumUnionOne = (CYZSDraweeView) view.findViewById(R.id.home_union_one);
        forumUnionTwo = (CYZSDraweeView) view.findViewById(R.id.home_union_two);
        forumUnionCountThird = (TextView) view.findViewById(R.id.forum_union_count_third);
        forumUnionCountDouble = (TextView) view.findViewById(R.id.forum_union_count_double);
        authorTextView = (TextView) view.findViewById(R.id.author_desc);
        avatarLayout = (CYZSUserAvatarLay) view.findViewById(R.id.avatar_layout);
        avatarLinearLayout = (LinearLayout) view.findViewById(R.id.linear_avatar);
        readCountTextView = (TextView) view.findViewById(R.id.read_count);
        isHotTextView = (TextView) view.findViewById(R.id.is_hot);
        collectCountTextView = (TextView) view.findViewById(R.id.collect_count);
        collectIconImageView = (ImageView) view.findViewById(R.id.collect_icon);
        collectLayout = view.findViewById(R.id.linear_collect);
    }

    @Override
    public void bindTo(ForumContentListModel forumContentModel, int position) {
        // A null image list counts as no images; the text and listeners are still bound.
        int imageCount = 0;
        if (forumContentModel.getImages() != null) {
            imageCount = forumContentModel.getImages().size();
        }
        this.value = forumContentModel;

        // Fewer than two images hides both image layouts.
        if (imageCount < 2) {
            forumUnionTrebleLay.setVisibility(View.GONE);
            forumUnionDoubleLay.setVisibility(View.GONE);
        }

        // With exactly two images only the double layout shows, and each image is loaded at size
        // 500.
        if (imageCount == 2 ) {
            forumUnionTrebleLay.setVisibility(View.GONE);
            forumUnionDoubleLay.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageSized(value.getImages().get(0).getImage(), forumUnionOne, 500);
            ImageLoadUtils.loadImageSized(value.getImages().get(1).getImage(), forumUnionTwo, 500);

            // A count of 0 or less hides the badge, so a reused holder does not keep the badge of
            // an earlier item. For example, a count of 7 shows "+7".
            if (value.getPictureUnionCount() > 0) {
                forumUnionCountDouble.setVisibility(View.VISIBLE);
                forumUnionCountDouble.setText(String.valueOf("+" + value.getPictureUnionCount()));
            } else {
                forumUnionCountDouble.setVisibility(View.GONE);
            }

        }
        // With three or more images, only the first three are loaded into the treble layout. A
        // list of 5 still shows three pictures, and the badge number comes from
        // getPictureUnionCount, not from the list size.
        if (imageCount >= 3){
            forumUnionDoubleLay.setVisibility(View.GONE);
            forumUnionTrebleLay.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageSized(value.getImages().get(0).getImage(), unionFirst, 500);
            ImageLoadUtils.loadImageSized(value.getImages().get(1).getImage(), unionSecond, 500);
            ImageLoadUtils.loadImageSized(value.getImages().get(2).getImage(), unionThird, 500);
            if (value.getPictureUnionCount() > 0) {
                forumUnionCountThird.setVisibility(View.VISIBLE);
                forumUnionCountThird.setText(String.valueOf("+" + value.getPictureUnionCount()));
            } else {
                forumUnionCountThird.setVisibility(View.GONE);
            }
        }

        unionTitle.setText(value.getTitle());

        // The title's selected state follows isRecorded and is set on every bind, so a reused
        // title does not keep the state of the previous item.
        ImageLoadUtils.setSelectedState(unionTitle, value.isRecorded());
        readCountTextView.setText(mContext.getString(R.string.read_count_str, value.getReadCount()));
        isHotTextView.setVisibility(value.getIsHot() == 1 ? View.VISIBLE : View.GONE);
        collectIconImageView.setImageResource(value.getHasCollected() == 1 ? R.mipmap.forum_collected_icon : R.mipmap.forum_collect_icon);
        collectCountTextView.setText(String.valueOf(value.getCollectCount()));
        // The collect, avatar and item listeners are rebuilt on each bind with this holder and the
        // current model.
        collectLayout.setOnClickListener(new UnionCollectClickListener(this, value));
        avatarLayout.setAvatar(value.getAvatar(), false);
        authorTextView.setText(value.getColumnName());
        avatarLinearLayout.setOnClickListener(new UnionAvatarClickListener(this, value));

        setItemClickListener(new UnionItemClickListener(this, value));

    }

    /**
     * Uses value from the latest bind, so it must run after bindTo. Before the first bind, value
     * is null.
     */
    final void collocationThread() {
        ForumController.updateCollectState(mContext, value, collectIconImageView);
    }
}
