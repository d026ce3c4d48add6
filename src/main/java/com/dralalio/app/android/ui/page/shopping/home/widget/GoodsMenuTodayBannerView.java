/*
 * Plain LinearLayout subclass for the daily banner strip. Its three constructors only forward to
 * LinearLayout and add no behaviour of their own.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 每日上架的banner条
 */
public class GoodsMenuTodayBannerView extends LinearLayout {

    public GoodsMenuTodayBannerView(Context context) {
        super(context);
    }

    public GoodsMenuTodayBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsMenuTodayBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
