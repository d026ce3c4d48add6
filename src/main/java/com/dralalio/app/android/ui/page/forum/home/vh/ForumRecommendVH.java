/*
 * Binds a forum item with a large cover image at a fixed 345:196 ratio, a title, a brief, the
 * author's avatar and column name, a read count, a hot tag and a collect button. bindTo stores the
 * model in value, and the item, avatar and collect listeners each get this holder and that model.
 * collocationThread later uses value to update the collect icon through ForumController.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;
import com.dralalio.app.android.widget.FitImageView;

/**
 * 论坛首页 以关注 为主
 */
public class ForumRecommendVH extends BaseViewHolder<ForumContentListModel> {
    private FitImageView recommendImage;
    TextView recommendTitle;
    private TextView recommendAuthor;

    private CYZSUserAvatarLay avatarLayout;
    private View avatarLinearLayout;

    private TextView readCountTextView;
    private TextView isHotTextView;
    private ImageView collectIconImageView;
    TextView collectCountTextView;
    private View collectLayout;
    private TextView commonDescription;

    private ForumContentListModel value;

    public ForumRecommendVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_forum_content_recommend_view);
    }

    @Override
    public void findView(View view) {
        recommendImage = (FitImageView) view.findViewById(R.id.recommend_image);
        recommendTitle = (TextView) view.findViewById(R.id.recommend_title);
        recommendAuthor = (TextView) view.findViewById(R.id.recommend_author);
        avatarLayout = (CYZSUserAvatarLay) view.findViewById(R.id.avatar_layout);
        avatarLinearLayout = view.findViewById(R.id.linear_avatar);
        readCountTextView = (TextView) view.findViewById(R.id.read_count);
        isHotTextView = (TextView) view.findViewById(R.id.is_hot);
        collectIconImageView = (ImageView) view.findViewById(R.id.collect_icon);
        collectCountTextView = (TextView) view.findViewById(R.id.collect_count);
        collectLayout = view.findViewById(R.id.linear_collect);
        commonDescription = (TextView) view.findViewById(R.id.common_description);
    }

    @Override
    public void bindTo(ForumContentListModel forumContentModel, int position) {
        this.value = forumContentModel;

        //图片固定比例
        recommendImage.setRatio(345, 196);
        // Only the first image is used. A null or empty list loads an empty string in its place,
        // as the other holders do, so the old cover is not kept.
        if (value.getImages() != null && value.getImages().size() > 0 ) {
            ImageLoadUtils.loadImageSized(value.getImages().get(0).getImage(), recommendImage, 500);
        } else {
            ImageLoadUtils.loadImageSized("", recommendImage, 500);
        }

        // The selected state is set before the text. setTextOrHide decides whether the title is
        // set here at all.
        ImageLoadUtils.setSelectedState(recommendTitle, value.isRecorded());
        if (ImageLoadUtils.setTextOrHide(recommendTitle, value.getTitle())) {
            recommendTitle.setText(value.getTitle());
        }

        // The brief is set only when setTextOrHide returns true.
        if (ImageLoadUtils.setTextOrHide(commonDescription, value.getBrief())) {
            commonDescription.setText(value.getBrief());
        }

        // read_count_str is filled with the read count. An isHot other than 1 hides the hot tag.
        readCountTextView.setText(mContext.getString(R.string.read_count_str, value.getReadCount()));
        isHotTextView.setVisibility(value.getIsHot() == 1 ? View.VISIBLE : View.GONE);
        // A hasCollected of 1 chooses the filled collected icon. Any other value chooses the plain
        // one.
        collectIconImageView.setImageResource(value.getHasCollected() == 1 ? R.mipmap.forum_collected_icon : R.mipmap.forum_collect_icon);
        collectCountTextView.setText(String.valueOf(value.getCollectCount()));
        collectLayout.setOnClickListener(new RecommendCollectClickListener(this, value));

        avatarLayout.setAvatar(value.getAvatar(), false);

        avatarLinearLayout.setOnClickListener(new RecommendAvatarClickListener(this, value));

        recommendAuthor.setText(value.getColumnName());
        setItemClickListener(new RecommendItemClickListener(this, value));
    }

    /**
     * Reads value from the latest bind, so it must run after bindTo. Before any bind, value is
     * null.
     */
    final void collocationThread() {
        ForumController.updateCollectState(mContext, value, collectIconImageView);
    }
}
