/*
 * A CardView whose constructors all end in the three-argument one, so every instance gets a 1.5dp
 * card elevation.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.dralalio.common.util.ScreenUtils;

public class CYZSCardView extends CardView {

    public CYZSCardView(Context context) {
        this(context, null);
    }

    public CYZSCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CYZSCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCardElevation(ScreenUtils.dpToPx(1.5f));
    }

}
