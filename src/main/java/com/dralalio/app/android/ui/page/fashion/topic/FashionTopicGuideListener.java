/*
 * Guide listener for the topic detail screen. When the guides to show include number 16, it builds
 * one guide step that highlights the activity's follow layout under a mask, adds a guide picture
 * beside it, shows the step and marks guide 16 as shown.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.guide.GuideBuilder;
import com.dralalio.app.android.widget.guide.GuideHighlight;
import com.dralalio.app.android.widget.guide.GuideHelper;
import com.dralalio.app.android.widget.guide.GuideListener;
import com.dralalio.app.android.widget.guide.GuideStep;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

//引导提示
class FashionTopicGuideListener implements GuideListener {
    final FashionTopicDetailActivity activity;

    FashionTopicGuideListener(FashionTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuideShow(ArrayList<Integer> guides) {
        // A null or empty list, or one without 16, shows nothing.
        if (guides != null && guides.size() != 0 && guides.contains(16)) {
            // The mask alpha of 178 out of 255 is about 70 percent opaque. The highlight has 5 dp
            // corners and padding of 8 dp left and right and 9 dp top and bottom.
            GuideBuilder builder = new GuideBuilder();
            // Highlights the follow layout; the mask keeps its hole and swallows touches outside it.
            builder.setTargetView(activity.followLayout)
                    .setAlpha(178).setHighlightStyle(0)
                    .setHighlightCorner(ScreenUtils.dpToPx(5f))
                    .setHighlightPadding(new Rect(ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx(9f), ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx((9f))))
                    .setOverlayTarget(false)
                    .setOutsideTouchable(false);
            ImageView imageView = new ImageView(activity);
            imageView.setImageResource(R.drawable.guide_topic_follow);
            // The picture is fixed at 150.5 by 126.5 dp, converted to px.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPx(150.5f), ScreenUtils.dpToPx(126.5f)));
            GuideHighlight highlight = new GuideHighlight(imageView, 4, 16, ScreenUtils.dpToPx(16f), ScreenUtils.dpToPx(3f));
            builder.addHighlight(highlight);
            GuideStep guideStep = builder.create();
            // Shown without checking where the target sits in the window.
            guideStep.setCheckLocation(false);
            guideStep.show(activity);
            // Guide 16 is marked only after show has been called on the step.
            GuideHelper.markShown(16);
        }
    }
}
