/*
 * Draws a coupon tile with three text labels placed by hand: a small label near the top-left, a
 * large label centred vertically in the left two-thirds of the width, and a small label near the
 * bottom-left. The labels are measured without constraints, and onLayout places them at fixed
 * pixel offsets.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;

/**
 * 主题优惠券的 item view
 */
public class ThemeCouponItemView extends ViewGroup {

    //  最上面的 label
    private TextView topLabel;

    //  中间的 label
    private TextView centerLabel;

    //  最底部的 label
    private TextView bottomLabel;

    public ThemeCouponItemView(Context context) {
        this(context, null);
    }

    public ThemeCouponItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeCouponItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChildren(context);
    }

    private void initChildren(Context context) {

        setBackgroundResource(R.drawable.coupon_select_bg1);
        setFocusable(true);

        topLabel = new TextView(context);
        topLabel.setTextColor(getResources().getColor(R.color.white));
        topLabel.setTextSize(10);
        addView(topLabel);

        centerLabel = new TextView(context);
        centerLabel.setTextColor(getResources().getColor(R.color.white));
        centerLabel.setTextSize(28);
        addView(centerLabel);

        bottomLabel = new TextView(context);
        bottomLabel.setTextSize(10);
        addView(bottomLabel);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            // A spec of 0 means UNSPECIFIED mode with size 0, so each label takes its natural text
            // size. The tile's own size still comes from super.onMeasure.
            getChildAt(i).measure(0, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The offsets 14 and 6 are raw pixels, not dp.
        topLabel.layout(14, 6, topLabel.getMeasuredWidth() + 14, topLabel.getMeasuredHeight() + 6);

        // Example: a 300 px wide tile and an 80 px label give (200 - 80) / 2 = 60.
        int centerLeft = (getMeasuredWidth() * 2 / 3 - centerLabel.getMeasuredWidth()) / 2;
        int centerTop = (getMeasuredHeight() - centerLabel.getMeasuredHeight()) / 2;
        centerLabel.layout(centerLeft, centerTop, centerLabel.getMeasuredWidth() + centerLeft, centerLabel.getMeasuredHeight() + centerTop);

        int bottomRight = 14;
        // The bottom label's lower edge sits 6 px above the tile's bottom.
        int bottomTop = getMeasuredHeight() - 6;
        bottomLabel.layout(bottomRight, bottomTop - bottomLabel.getMeasuredHeight(), bottomLabel.getMeasuredWidth() + bottomRight, bottomTop);
    }
}
