/*
 * Shows a one-time guide overlay around an anchor view once the guide framework reports which
 * steps are still pending. The framework calls onGuideShow with the pending step list. If step 8
 * is in it, a guide step is built that highlights the anchor with padded rounded corners and
 * attaches a fixed-size image beside it. The step is then shown on the activity, and step 8 is
 * passed to GuideHelper.markShown.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralalio.app.android.ui.page.suit.tag.SuitListByTagActivity;
import com.dralalio.app.android.widget.guide.GuideBuilder;
import com.dralalio.app.android.widget.guide.GuideHelper;
import com.dralalio.app.android.widget.guide.GuideHighlight;
import com.dralalio.app.android.widget.guide.GuideListener;
import com.dralalio.app.android.widget.guide.GuideStep;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

class TopItemGuideCallback implements GuideListener {
    final TopItemVH itemHolder;
    final View anchorView;
    final SuitListByTagActivity activity;

    TopItemGuideCallback(TopItemVH itemHolder, View anchorView, SuitListByTagActivity activity) {
        this.itemHolder = itemHolder;
        this.anchorView = anchorView;
        this.activity = activity;
    }

    @Override
    public void onGuideShow(ArrayList<Integer> mSteps) {
        // 步骤 8 尚待展示时，高亮锚点视图并显示引导图
        if (mSteps != null && !mSteps.isEmpty() && mSteps.contains(8)) {
            GuideBuilder builder = new GuideBuilder();
            // The highlight extends 8 dp past the anchor on the left and right and 6 dp on the top
            // and bottom, with 5 dp corners, all converted to pixels.
            builder.setTargetView(anchorView).setAlpha(178).setHighlightStyle(0).setHighlightCorner(ScreenUtils.dpToPx(5.0F)).setHighlightPadding(new Rect(ScreenUtils.dpToPx(8.0F), ScreenUtils.dpToPx(6.0F), ScreenUtils.dpToPx(8.0F), ScreenUtils.dpToPx(6.0F))).setOverlayTarget(false).setOutsideTouchable(false);
            ImageView imageView = new ImageView(itemHolder.mContext);
            imageView.setImageResource(2130839028);
            // The image is sized at 130 by 113.5 dp, converted to pixels, so it keeps the same
            // physical size on every screen density.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPx(130.0F), ScreenUtils.dpToPx(113.5F)));
            GuideHighlight highlight = new GuideHighlight(imageView, 1, 16, -ScreenUtils.dpToPx(3.0F), ScreenUtils.dpToPx(9.0F));
            builder.addHighlight(highlight);
            GuideStep step = builder.create();
            step.setCheckLocation(false);
            step.show(activity);
            // Step 8 is marked right after show is called, inside the same branch, so it is
            // recorded only when the overlay was actually shown.
            GuideHelper.markShown(8);
        }
    }
}
