/*
 * Binds a forum test item with a title, an optional small icon, a type label, a join count and a
 * cover image, then sets a click listener on the whole item. The flag frame copies the cover
 * image's layout height so the two match. It keeps no model field, and the item listener gets this
 * holder and the model.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 论坛 那款好看 的viewholder
 */
public class ForumTestVH extends BaseViewHolder<ForumContentListModel> {

    TextView testTitle;
    private FrameLayout testFlag;
    private CYZSImageView testImage;
    private TextView testCount;
    private CYZSDraweeView testGuessImage;
    private ShapeTextView testType;

    public ForumTestVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_forum_content_testing_view);
    }

    @Override
    public void findView(View view) {
        testTitle = (TextView) view.findViewById(R.id.test_title);
        testImage = (CYZSImageView) view.findViewById(R.id.test_image);
        testCount = (TextView) view.findViewById(R.id.test_count);
        testType = (ShapeTextView) view.findViewById(R.id.test_type);
        testFlag = (FrameLayout) view.findViewById(R.id.test_flag);
        testGuessImage = (CYZSDraweeView) view.findViewById(R.id.test_image_guess);
    }

    @Override
    public void bindTo(ForumContentListModel forumContentModel, int position) {
        ImageLoadUtils.setSelectedState(testTitle, forumContentModel.isRecorded());
        testTitle.setText(forumContentModel.getTitle());
        // With an icon, the height is fixed at 15 dp and the icon's own width and height set the
        // ratio, and the icon is loaded with size 0. With no icon the view is hidden, so a reused
        // holder does not show the last item's icon.
        if (forumContentModel.getIcon() != null) {
            testGuessImage.setHeightFromRatio(ScreenUtils.dpToPx(15.0F), forumContentModel.getIcon().getWidth(), forumContentModel.getIcon().getHeight());
            ImageLoadUtils.loadImageSized(forumContentModel.getIcon().getImage(), testGuessImage, 0);
            testGuessImage.setVisibility(View.VISIBLE);
        } else {
            testGuessImage.setVisibility(View.GONE);
        }

        // The text " | " is put before the join count, which is formatted through
        // test_join_count_str.
        testCount.setText(" | " + mContext.getString(R.string.test_join_count_str, forumContentModel.getJoinCount()));
        // A type of 3 shows the suit label. Every other type shows the test label.
        testType.setText(forumContentModel.getType() == 3? mContext.getString(R.string.label_suit):mContext.getString(R.string.label_test));
        if (forumContentModel.getImages() != null && forumContentModel.getImages().size() > 0) {
            ImageLoadUtils.loadImageSized(forumContentModel.getImages().get(0).getImage(), testImage, 500);
        } else {
            // With no image, the width is the screen width minus two 10 dp margins at a 1:1 ratio.
            // At density 3.0 on a 1080 px screen, that is 1080 − 60 = 1020 px.
            testImage.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(10.0F) * 2, 1, 1);
            ImageLoadUtils.loadImageSized("", testImage, 500);
        }
        // Reads the image's layout-params height as it stands after the calls above, not a
        // measured height, and gives that value to the flag frame.
        testFlag.getLayoutParams().height = testImage.getLayoutParams().height;
        setItemClickListener(new TestItemClickListener(this, forumContentModel));
    }

}
