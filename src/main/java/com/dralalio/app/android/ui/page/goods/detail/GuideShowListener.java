/*
 * Shows the first-use guide for the goods detail tab bar. When guide 1 is among the guides to
 * show, it builds a dimmed mask over the tab container with an image hint beside it. It then shows
 * the mask and marks guide 1 as shown.
 */
package com.dralalio.app.android.ui.page.goods.detail;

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

class GuideShowListener implements GuideListener {
    final GoodsDetailActivity activity;

    GuideShowListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuideShow(ArrayList<Integer> totalGuides) {
        // A null or empty list shows nothing.
        if (totalGuides == null || totalGuides.size() == 0) return;
        // Only guide id 1 is handled here; other ids in the list are ignored.
        if (totalGuides.contains(1)) {
            View targetView = activity.findViewById(R.id.goods_detail_tab_container);

            GuideBuilder builder = new GuideBuilder();
            // The guide highlights the tab container; the mask keeps its hole and swallows touches
            // outside it.
            builder.setTargetView(targetView).setAlpha(178)
                    .setHighlightStyle(1)
                    .setOverlayTarget(false)
                    .setOutsideTouchable(false);

            ImageView imageView = new ImageView(activity);
            imageView.setImageResource(R.drawable.hdsm_img);
            // The hint image is sized in dp and converted to pixels for this screen.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPx(184.0F), ScreenUtils.dpToPx(68.5F)));
            // The last two arguments are a 10 dp and a -1 dp offset, both converted to pixels.
            builder.addHighlight(new GuideHighlight(imageView, 2,
                    32, ScreenUtils.dpToPx(10), -ScreenUtils.dpToPx(1)));

            GuideStep step = builder.create();
            // Shown without checking where the target sits in the window.
            step.setCheckLocation(false);
            step.show(activity);

            // This is recorded right after show is called, without waiting for the guide to be
            // dismissed.
            GuideHelper.markShown(1);
        }
    }
}
