/*
 * Binds the suit-video card: an optional title row with a "more" link, then two side-by-side video
 * cards filled from entries 0 and 1 of the model's list. Unlike SuitTestVH, it rebinds every view
 * on each call and creates fresh more, left and right click listeners bound to the current model.
 * Cards with no matching entry are made invisible rather than gone, so they keep their space in
 * the layout.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitVideoModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 类描述：套装相关视频 布局
 *
 */
public final class SuitVideoVH extends BaseViewHolder<SuitVideoModel> {

    public SuitVideoVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.home_discovery_suit_voideo_item);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View itemView) {

    }

    @Override
    public void bindTo(SuitVideoModel model, int position) {
        // A null model leaves the previous content in place; otherwise every view is rebound. The
        // title row hides when isShowTitle is 0 or both titles are empty, since && binds tighter
        // than ||.
        if (model == null) {
            return;
        }
        //数据绑定
        if(model.getIsShowTitle() == 0 || TextUtils.isEmpty(model.getTitle()) && TextUtils.isEmpty(model.getMoreTitle())){
            ((LinearLayout) itemView.findViewById(R.id.titleLayout)).setVisibility(View.GONE);
        }else{
            ((LinearLayout) itemView.findViewById(R.id.titleLayout)).setVisibility(View.VISIBLE);
            //设置标题文字
            MediumTextView titleTextView = (MediumTextView) itemView.findViewById(R.id.titleTextView);
            if (titleTextView != null) {
                titleTextView.setText(model.getTitle());
            }
            //设置更多标题文字
            TextView moreTitleTextView = (TextView) itemView.findViewById(R.id.moreTitleTextView);
            if (moreTitleTextView != null) {
                moreTitleTextView.setText(model.getMoreTitle());
            }
        }
        //设置更多的点击事件
        TextView moreTitleTextView = (TextView) itemView.findViewById(R.id.moreTitleTextView);
        // The more listener is attached whatever the title row's visibility.
        if (moreTitleTextView != null) {
            moreTitleTextView.setOnClickListener(new SuitVideoMoreClickListener(SuitVideoVH.this, model));
        }
        // Entry 0 fills the left card's image, title, subtitle, tag and play time; a missing image
        // object passes null to the image loader.
        if(!model.getList().isEmpty()){
            //设置图片
            ImageLoadUtils.loadImageSized(model.getList().get(0).getImage() == null ? null : model.getList().get(0).getImage().image, (FitImageView) itemView.findViewById(R.id.bannerImageView1), 400);

            //设置标题文字
            MediumTextView titleTextView = (MediumTextView) itemView.findViewById(R.id.titleTextView1);
            titleTextView.setText(model.getList().get(0).getTitle());

            //设置副标题文字
            TextView subTitleTextView = (TextView) itemView.findViewById(R.id.subTitleTextView1);
            subTitleTextView.setText(model.getList().get(0).getSubTitle());

            //设置标签文字
            TextView subColumnTextView = (TextView) itemView.findViewById(R.id.subColumnTextView1);
            subColumnTextView.setText(model.getList().get(0).getSubColumn());

            //设置播放时间
            ShapeTextView playTimeTextView = (ShapeTextView) itemView.findViewById(R.id.playTimeTextView1);
            playTimeTextView.setText(model.getList().get(0).getPlayTime());
            // The play-time badge goes INVISIBLE, not GONE, when its text is empty, so the card's
            // layout does not shift.
            playTimeTextView.setVisibility(TextUtils.isEmpty(model.getList().get(0).getPlayTime()) ? View.INVISIBLE : View.VISIBLE);
        }
        // Entry 1 fills the right card. With only one entry, the right card's views keep their
        // earlier text and are hidden by the rightLayout step below.
        if(model.getList().size() > 1) {
            //设置图片
            ImageLoadUtils.loadImageSized(model.getList().get(1).getImage() == null ? null : model.getList().get(1).getImage().image, (FitImageView) itemView.findViewById(R.id.bannerImageView2), 400);

            //设置标题文字
            MediumTextView titleTextView = (MediumTextView) itemView.findViewById(R.id.titleTextView2);
            titleTextView.setText(model.getList().get(1).getTitle());

            //设置副标题文字
            TextView subTitleTextView = (TextView) itemView.findViewById(R.id.subTitleTextView2);
            subTitleTextView.setText(model.getList().get(1).getSubTitle());

            //设置标签文字
            TextView subColumnTextView = (TextView) itemView.findViewById(R.id.subColumnTextView2);
            subColumnTextView.setText(model.getList().get(1).getSubColumn());

            //设置播放时间
            ShapeTextView playTimeTextView = (ShapeTextView) itemView.findViewById(R.id.playTimeTextView2);
            playTimeTextView.setText(model.getList().get(1).getPlayTime());
            playTimeTextView.setVisibility(TextUtils.isEmpty(model.getList().get(1).getPlayTime()) ? View.INVISIBLE : View.VISIBLE);
        }

        // The divider shows only when isShowTopLine is exactly 1.
        itemView.findViewById(R.id.lineView).setVisibility(model.isShowTopLine == 1 ? View.VISIBLE : View.GONE);
        // marginTop is given in dp and converted to pixels for the spacer height; unlike
        // SuitTestVH, no horizontal padding is set here.
        itemView.findViewById(R.id.marginTopLayout).getLayoutParams().height = ScreenUtils.dpToPx(model.getMarginTop());

        //左边卡片点击事件
        LinearLayout leftLayout = (LinearLayout) itemView.findViewById(R.id.leftLayout);
        // The null checks let a layout without these views bind without errors.
        if (leftLayout != null) {
            leftLayout.setOnClickListener(new SuitVideoLeftClickListener(SuitVideoVH.this, model));
            // The left card is invisible for an empty list, matching the listener's own empty
            // check.
            leftLayout.setVisibility(model.getList().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        }
        //右边卡片点击事件
        LinearLayout rightLayout = (LinearLayout) itemView.findViewById(R.id.rightLayout);
        if (rightLayout != null) {
            rightLayout.setOnClickListener(new SuitVideoRightClickListener(SuitVideoVH.this, model));
            // The right card needs at least two entries, the same rule SuitVideoRightClickListener
            // applies.
            rightLayout.setVisibility(model.getList().size() > 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
