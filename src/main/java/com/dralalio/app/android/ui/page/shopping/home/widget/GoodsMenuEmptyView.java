/*
 * Adds one white spacer, full width and 10 dp tall, as the only child of this layout when it is
 * constructed. All three constructors build the same spacer, and there is no binding.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.common.util.ScreenUtils;

public class GoodsMenuEmptyView extends LinearLayout {

    public GoodsMenuEmptyView(Context context) {
        super(context);
        initViews();
    }

    public GoodsMenuEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsMenuEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void  initViews(){
        View emptyView = new View(getContext());
        // dpToPx turns the 10 dp height into pixels for the device's density.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(10)));
        addView(emptyView);
        emptyView.setBackgroundColor(0xFFFFFFFF);
    }


}
