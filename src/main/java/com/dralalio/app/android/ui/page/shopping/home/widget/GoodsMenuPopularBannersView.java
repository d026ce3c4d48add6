/*
 * Declares a LinearLayout subclass with the three standard view constructors and nothing more. It
 * adds no children, layout or binding of its own.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Popular goods
 */
public class GoodsMenuPopularBannersView extends LinearLayout {
    public GoodsMenuPopularBannersView(Context context) {
        super(context);
    }

    public GoodsMenuPopularBannersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsMenuPopularBannersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
