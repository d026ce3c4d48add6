/*
 * Lays out one forum tab as a vertical stack: a 60dp circular image centered in a 75dp-tall frame,
 * with a title below it. bindTab fills both parts from a ForumHomeTab. The gallery calls
 * updateScale on each draw, passing the child's signed distance from center measured in item
 * widths. At the center the tab is full size and opaque. It shrinks and fades linearly as that
 * distance grows, and the values are clamped beyond one item away.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.forumhome.ForumHomeTab;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class ForumHomeTabView extends LinearLayout {

    private TextView titleView;

    private CYZSDraweeView imageView;

    /**
     * These floor values equal the linear formulas in updateScale evaluated at distance 1 (1 - 0.2
     * and 1 - 0.15), so there is no jump in size at the clamp boundary.
     */
    private float imageMinScale = 0.8f, textMinScale = 0.85f;

    public ForumHomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ForumHomeTabView(Context context) {
        this(context, null);
    }

    private void initViews() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        imageView = new CYZSDraweeView(getContext());
        GenericDraweeHierarchy hierarchy4 = GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setRoundingParams(RoundingParams.asCircle())
                .build();
        imageView.setHierarchy(hierarchy4);

        FrameLayout imageLay = new FrameLayout(getContext());
        FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(ScreenUtils.dpToPx(60), ScreenUtils.dpToPx(60));
        imageParam.gravity = Gravity.CENTER;
        imageLay.addView(imageView, imageParam);

        // The fixed 75dp band is taller than the 60dp image, so the image stays centered in the
        // same space above the title.
        addView(imageLay, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(75)));

        titleView = new TextView(getContext());
        titleView.setTextSize(14);
        titleView.setTextColor(getResources().getColor(R.color.cyzs_gray_333333));
        addView(titleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void updateScale(float scrollFraction) {

        // Beyond one item from center the values are clamped. The fixed alpha of 0.3 matches the
        // linear value 1 - 0.7 at exactly distance 1.
        if(scrollFraction < -1 || scrollFraction > 1) {
            titleView.setScaleX(textMinScale);
            titleView.setScaleY(textMinScale);

            imageView.setScaleX(imageMinScale);
            imageView.setScaleY(imageMinScale);

            setAlpha(0.3F);
        }else{
            // Example: a fraction of -0.5 gives an image scale of 0.9, a text scale of 0.925 and
            // an alpha of 0.65.
            float scollAbs = Math.abs(scrollFraction);
            float imageScale = 1 - 0.2f * scollAbs;
            float textScale = 1 - 0.15f * scollAbs;
            titleView.setScaleX(textScale);
            titleView.setScaleY(textScale);

            imageView.setScaleX(imageScale);
            imageView.setScaleY(imageScale);
            setAlpha(1 - scollAbs * 0.7F);
        }
    }

    public void bindTab(ForumHomeTab tab) {
        titleView.setText(tab.name);
        // A tab with no image skips the load entirely.
        if(tab.image != null) {
            ImageLoadUtil.loadImage(tab.image.image, imageView, 0, R.drawable.def_loading_img);
        }
    }
}
