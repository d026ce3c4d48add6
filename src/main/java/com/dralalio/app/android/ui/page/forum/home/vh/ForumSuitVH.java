/*
 * Binds a forum suit-vote or test item with a title, a type label, a cover image at 345:196, the
 * author's avatar and column name, and a join count. Unlike the holders with collect buttons, it
 * keeps no model field. The avatar and item listeners get this holder and the model directly.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 论坛 套装投票 ViewHolder
 */
public class ForumSuitVH extends BaseViewHolder<ForumContentListModel>{

    private FitImageView testImage;

    TextView testTitle;
    private ShapeTextView testType;
    private TextView authorTextView;

    private CYZSUserAvatarLay avatarLayout;
    private View avatarLinearLayout;

    private TextView joinCountTextView;

    public ForumSuitVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_forum_content_suit_testing_view);
    }

    @Override
    public void findView(View view) {
        testTitle = (TextView) view.findViewById(R.id.test_title);
        testImage = (FitImageView) view.findViewById(R.id.test_image);
        testType = (ShapeTextView) view.findViewById(R.id.test_type);
        avatarLayout = (CYZSUserAvatarLay) view.findViewById(R.id.avatar_layout);
        avatarLinearLayout = view.findViewById(R.id.linear_avatar);
        authorTextView = (TextView) view.findViewById(R.id.recommend_author);
        joinCountTextView = (TextView) view.findViewById(R.id.join_count);

    }

    @Override
    public void bindTo(ForumContentListModel forumContentModel, int position) {

        ImageLoadUtils.setSelectedState(testTitle, forumContentModel.isRecorded());
        testTitle.setText(forumContentModel.getTitle());

        // A type of 3 shows the suit label. Any other type, such as 1 or 2, shows the test label.
        testType.setText(forumContentModel.getType() == 3? mContext.getString(R.string.label_suit) :mContext.getString(R.string.label_test));

        // The ratio is set before either branch, so every bind starts from the same 345:196 shape.
        testImage.setRatio(345, 196);

        if (forumContentModel.getImages() != null && forumContentModel.getImages().size() > 0) {
            ImageLoadUtils.loadImageSized(forumContentModel.getImages().get(0).getImage(), testImage, 500);
        } else {
            // With no image, the width is set from the screen width minus 30 dp with a 1:1 ratio,
            // and then an empty string is loaded. For example, a 1080 px screen at density 3.0
            // gives 1080 − 90 = 990 px.
            testImage.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(30.0F), 1, 1);
            ImageLoadUtils.loadImageSized("", testImage, 500);
        }

        avatarLayout.setAvatar(forumContentModel.getAvatar(), false);
        avatarLinearLayout.setOnClickListener(new SuitAvatarClickListener(this, forumContentModel));
        authorTextView.setText(forumContentModel.getColumnName());
        // join_count_str is a format string filled with the join count.
        joinCountTextView.setText(mContext.getString(R.string.join_count_str, forumContentModel.getJoinCount()));
        setItemClickListener(new SuitItemClickListener(this, forumContentModel));

    }


}
