/*
 * Receives from GuideHelper.show the list of guide indexes to display. Only when index 2 is in
 * that list does it build a guide step highlighting the collect button, with a hint image
 * attached. It then shows the step on the activity and marks guide 2 as shown. A null or empty
 * list shows nothing.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.guide.GuideBuilder;
import com.dralalio.app.android.widget.guide.GuideHelper;
import com.dralalio.app.android.widget.guide.GuideHighlight;
import com.dralalio.app.android.widget.guide.GuideListener;
import com.dralalio.app.android.widget.guide.GuideStep;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

class GuideCallback implements GuideListener {

    final DPYXNewDetailActivity activity;

    GuideCallback(DPYXNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuideShow(ArrayList<Integer> indexList) {
        if (indexList != null && indexList.size() != 0 && indexList.contains(2)) {
            View target = activity.findViewById(R.id.suit_collect);
            GuideBuilder guideBuilder = new GuideBuilder();
            // Dims the surroundings with alpha 178 out of 255, centres the highlight horizontally
            // on the target, and blocks touches outside it.
            guideBuilder.setTargetView(target).setAlpha(178).setHighlightStyle(Gravity.CENTER_HORIZONTAL).setOverlayTarget(false).setOutsideTouchable
                    (false);
            ImageView guideImage = new ImageView(activity);
            guideImage.setImageResource(R.drawable.notification);
            // The hint image is fixed at 184 by 68.5 dp, converted to pixels for its layout
            // params.
            guideImage.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPx(184), ScreenUtils.dpToPx(68.5f)));
            GuideHighlight highlight = new GuideHighlight(guideImage, 2, 32, ScreenUtils.dpToPx(10),
                    ScreenUtils.dpToPx(1));
            guideBuilder.addHighlight(highlight);
            GuideStep step = guideBuilder.create();
            // Shown without checking where the target sits in the window.
            step.setCheckLocation(false);
            step.show(activity);
            // Marked done once displayed, so guide 2 is not offered again.
            GuideHelper.markShown(2);
        }
    }
}
