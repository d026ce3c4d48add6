/*
 * Binds the header row of the tag page: a follow area with tag icon, name, follower count and
 * follow button, a full-width banner, and a key point text, each shown only when its data is
 * present. The follow button gets a TopFollowCallback that rewrites followCountTextView from
 * topItemModel, so both have package access. Binding also asks the guide helper to show a guide
 * anchored on the follow button when the page is a SuitListByTagActivity.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.suit.tag.SuitListByTagActivity;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.follow.CYZSFollowLay;
import com.dralalio.app.android.widget.guide.GuideHelper;
import com.dralalio.common.util.ScreenUtils;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$TopItemModel;
public class TopItemVH extends BaseViewHolder<SuitListByTagAdapterModel$TopItemModel> {
    SuitListByTagAdapterModel$TopItemModel topItemModel;
    private View followLay;
    private CYZSDraweeView tagImageView;
    private TextView tagTextView;
    TextView followCountTextView;
    private FitImageView bannerImageView;
    private View keypointLay;
    private TextView keypointTextView;
    private CYZSFollowLay followBtnLay;

    public TopItemVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.suit_list_by_tag_top_item);
    }

    @Override
    public void findView(View mContentView) {
        followLay = mContentView.findViewById(R.id.follow_lay);
        tagImageView = (CYZSDraweeView) mContentView.findViewById(R.id.tag_image);
        tagTextView = (TextView) mContentView.findViewById(R.id.tag_name);
        followCountTextView = (TextView) mContentView.findViewById(R.id.follow_count);
        bannerImageView = (FitImageView) mContentView.findViewById(R.id.banner_image);
        keypointLay = mContentView.findViewById(R.id.keypoint_lay);
        keypointTextView = (TextView) mContentView.findViewById(R.id.keypoint);
        followBtnLay = (CYZSFollowLay) mContentView.findViewById(R.id.follow_btn);
    }

    @Override
    public void bindTo(SuitListByTagAdapterModel$TopItemModel itemModel, int position) {
        // A different model instance, or the current one flagged changed, triggers a full rebind,
        // and the flag is cleared so later binds of the same instance are skipped. A null
        // topItemModel makes the first test true, so changed is not read on null.
        if (topItemModel != itemModel || topItemModel.changed) {
            topItemModel = itemModel;
            topItemModel.changed = false;

            // Any canFollow above 0 shows the follow area; 0 or below hides it and skips the
            // guide.
            if (itemModel.canFollow > 0) {
                followLay.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageSized(itemModel.icon, tagImageView, ScreenUtils.dpToPx(40.0F));
                tagTextView.setText(itemModel.tagName);
                followCountTextView.setText("关注人数: " + itemModel.collectCount);
                followBtnLay.bind(itemModel);
                followBtnLay.setCallback(new TopFollowCallback(this));

                showGuide(followBtnLay);
            } else {
                followLay.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(itemModel.image)) {
                bannerImageView.setVisibility(View.VISIBLE);
                // The banner is sized from the full screen width and the model's width and height,
                // and is hidden when there is no image.
                bannerImageView.setWidthFromRatio(AppContext.getScreenWidth(), itemModel.width, itemModel.height);
                ImageLoadUtils.loadImageSized(itemModel.image, bannerImageView, 600);
            } else {
                bannerImageView.setVisibility(View.GONE);
            }

            // An empty or null keypoint hides the whole key point layout, not just the text.
            if (!TextUtils.isEmpty(itemModel.keypoint)) {
                keypointLay.setVisibility(View.VISIBLE);
                keypointTextView.setText(itemModel.keypoint);
            } else {
                keypointLay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The guide needs the activity, so it is shown only when the holder's context is a
     * SuitListByTagActivity; other contexts get no guide. It runs on each full rebind of a
     * followable header.
     */
    private void showGuide(final View followBtnLay) {
        if (mContext instanceof SuitListByTagActivity) {
            final SuitListByTagActivity activity = (SuitListByTagActivity) mContext;
            GuideHelper.show(activity, 8, new TopItemGuideCallback(this, followBtnLay, activity));
        }
    }

}
