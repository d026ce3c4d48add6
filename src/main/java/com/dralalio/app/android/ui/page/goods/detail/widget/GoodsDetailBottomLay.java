/*
 * LinearLayout for the bottom button bar that adds no behaviour beyond keeping the Context passed
 * to whichever of its four constructors runs.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 底部按钮栏
 */

public class GoodsDetailBottomLay extends LinearLayout {

    private Context context;

    public GoodsDetailBottomLay(Context context) {
        super(context);
        initContext(context);
    }

    public GoodsDetailBottomLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public GoodsDetailBottomLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    /**
     * The four-argument super constructor exists only from API 21, so this constructor must not be
     * called on older platforms.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodsDetailBottomLay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initContext(context);
    }

    /**
     * Every constructor routes through here, so context is set however the view is built or
     * inflated.
     */
    private void initContext(Context context) {
        this.context = context;
    }
}
