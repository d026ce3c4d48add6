/*
 * Binds a forum content item with a title, a brief, one cover image, the author's avatar and
 * column name, a read count, a hot tag and a collect button. bindTo stores the model in value, and
 * the item, avatar and collect listeners each get this holder and that model. collocationThread
 * later reads value to update the collect icon through ForumController. A mark over the image is
 * chosen from the model: a video mark when a play time is present, otherwise a picture-set mark,
 * otherwise none.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;

/**
 * 首页 对应于 Activity 的 ViewHolder
 */
public class ForumCommonVH extends BaseViewHolder<ForumContentListModel> {

    private TextView commonAuthor;

    TextView commonTitle;
    TextView commonDescription;
    private CYZSImageView commonImage;

    private FrameLayout commonMark;

    private ImageView commonMarkImage;
    private ImageView commonUnionMarkImage;

    private CYZSUserAvatarLay avatarLayout;
    private LinearLayout avatarLinearLayout;

    private TextView readCountTextView;
    private TextView isHotTextView;
    TextView collectCountTextView;
    private ImageView collectIconImageView;

    private View collectLayout;

    /**
     * Model from the latest bindTo, which replaces it on each bind. It is null until the first
     * bind.
     */
    private ForumContentListModel value;

    public ForumCommonVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_forum_content_common_view);

    }

    @Override
    public void findView(View view) {
        commonTitle = (TextView) view.findViewById(R.id.common_title);
        commonDescription = (TextView) view.findViewById(R.id.common_description);
        avatarLayout = (CYZSUserAvatarLay) view.findViewById(R.id.avatar_layout);
        avatarLinearLayout = (LinearLayout) view.findViewById(R.id.linear_avatar);
        commonAuthor = (TextView) view.findViewById(R.id.common_author);
        commonImage = (CYZSImageView) view.findViewById(R.id.common_image);
        commonMark = (FrameLayout) view.findViewById(R.id.common_mark);
        commonMarkImage = (ImageView) view.findViewById(R.id.common_mark_image);
        commonUnionMarkImage = (ImageView) view.findViewById(R.id.common_union_mark_image);
        readCountTextView = (TextView) view.findViewById(R.id.read_count);
        isHotTextView = (TextView) view.findViewById(R.id.is_hot);
        collectCountTextView = (TextView) view.findViewById(R.id.collect_count);
        collectIconImageView = (ImageView) view.findViewById(R.id.collect_icon);
        collectLayout = view.findViewById(R.id.linear_collect);
    }

    @Override
    public void bindTo(ForumContentListModel forumContentModel, int position) {
        this.value = forumContentModel;

        commonTitle.setText(value.getTitle());
        // The runnable is posted rather than run at once, so it runs later from the UI thread's
        // queue, after this bind has set the new title.
        commonTitle.post(new CommonDescriptionLinesRunnable(this));
        // The brief is set here only when setTextOrHide returns true.
        if (ImageLoadUtils.setTextOrHide(commonDescription, value.getBrief())) {
            commonDescription.setText(value.getBrief());
        }
        // read_count_str is a format string filled with the read count.
        readCountTextView.setText(mContext.getString(R.string.read_count_str, value.getReadCount()));
        // Only an isHot of exactly 1 shows the hot tag. Any other value, such as 0 or 2, hides it.
        isHotTextView.setVisibility(value.getIsHot() == 1 ? View.VISIBLE : View.GONE);
        // A hasCollected of 1 picks the filled collected icon. collocationThread can later replace
        // this icon through ForumController.
        collectIconImageView.setImageResource(value.getHasCollected() == 1 ? R.mipmap.forum_collected_icon : R.mipmap.forum_collect_icon);
        collectCountTextView.setText(String.valueOf(value.getCollectCount()));
        // New listeners are made on every bind, so clicks on a reused holder act on the model from
        // its latest bind.
        collectLayout.setOnClickListener(new CommonCollectClickListener(this, value));
        avatarLayout.setAvatar(value.getAvatar(), false);
        commonAuthor.setText(value.getColumnName());
        avatarLinearLayout.setOnClickListener(new CommonAvatarClickListener(this, value));
        // Only the first image is shown. A null or empty list loads an empty string, which puts
        // back the placeholder, so a reused holder does not keep the previous picture.
        if (value.getImages() != null && value.getImages().size() > 0) {
            ImageLoadUtils.loadImageSized(value.getImages().get(0).getImage(), commonImage, 300);
        } else {
            ImageLoadUtils.loadImageSized("", commonImage, 300);
        }

        ImageLoadUtils.setSelectedState(commonTitle, value.isRecorded());

        // A video wins over a picture set: a model with a play time and a containPictureUnion of 1
        // shows only the video mark. The last branch hides the whole commonMark frame.
        if (value.getVideo() != null && !TextUtils.isEmpty(value.getVideo().getPlayTime())) {
            commonUnionMarkImage.setVisibility(View.GONE);
            commonMarkImage.setVisibility(View.VISIBLE);
            commonMark.setVisibility(View.VISIBLE);
        } else if (value.getContainPictureUnion() == 1) {
            commonMarkImage.setVisibility(View.GONE);
            commonUnionMarkImage.setVisibility(View.VISIBLE);
            commonMark.setVisibility(View.VISIBLE);
        } else {
            commonMark.setVisibility(View.GONE);
        }
        ImageLoadUtils.setSelectedState(commonTitle, value.isRecorded());
        setItemClickListener(new CommonItemClickListener(this, value));

    }

    /**
     * Reads value from the latest bind, so it must run after bindTo. Before any bind, value is
     * null.
     */
    final void collocationThread() {
        ForumController.updateCollectState(mContext, value, collectIconImageView);
    }
}
