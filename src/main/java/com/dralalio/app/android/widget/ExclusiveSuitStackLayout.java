package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * Shows the collocation report's exclusive suits as a stack of cards: the first suit on top at
 * full size, each following one drawn behind it a little smaller and shifted down.
 */
public class ExclusiveSuitStackLayout extends FrameLayout {

    /** Cards drawn at most; further suits are not shown. */
    private static final int MAX_CARDS = 3;
    private static final float SCALE_STEP = 0.08f;

    public ExclusiveSuitStackLayout(Context context) {
        super(context);
    }

    public ExclusiveSuitStackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the cards with the given suits' images, the first suit in front.
     */
    public void setSuitList(List<CYZSSuit> suits) {
        removeAllViews();
        if (suits == null) {
            return;
        }
        int count = Math.min(suits.size(), MAX_CARDS);
        int offset = ScreenUtils.dpToPx(12.0F);
        // Added back to front, so the first suit ends up as the top child.
        for (int i = count - 1; i >= 0; i--) {
            CYZSDraweeView card = new CYZSDraweeView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                    Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            lp.topMargin = offset * i;
            float scale = 1.0f - SCALE_STEP * i;
            card.setScaleX(scale);
            card.setScaleY(scale);
            addView(card, lp);
            ImageLoadUtils.loadImageWithHolder(suits.get(i).image, card, null);
        }
    }
}
