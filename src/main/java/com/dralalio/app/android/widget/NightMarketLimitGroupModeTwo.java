/*
 * Builds the second limit-group item by inflating view_limit_group_item_2 at full width and a
 * fixed 40dp height, then looking up its container, title, price, countdown and original price
 * views. It resolves the price, text and hint colors from resources once, at construction.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

public class NightMarketLimitGroupModeTwo extends FrameLayout {

    private TextView titleView;
    private LimitGroupTimeModeTwo timeView;
    private TextView priceView;
    private TextView originalPriceView;

    private int priceColor;
    private int textColor;
    private int hintColor;

    private View container;

    public NightMarketLimitGroupModeTwo(Context context) {
        super(context);
        initView(context);
    }

    public NightMarketLimitGroupModeTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_limit_group_item_2, null);
        // The explicit params replace the layout root's own size attributes, which inflating with
        // a null parent drops.
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(40.0F)));

        this.priceColor = context.getResources().getColor(R.color.color_ba8d5d);
        this.textColor = context.getResources().getColor(R.color.color_4a4a4a);
        this.hintColor = context.getResources().getColor(R.color.color_999999);

        this.container = rootView.findViewById(R.id.container);

        this.titleView = (TextView) rootView.findViewById(R.id.title_view);
        this.priceView = (TextView) rootView.findViewById(R.id.price);
        // The cast requires time_view in this layout to be a LimitGroupTimeModeTwo, or it throws
        // ClassCastException.
        this.timeView = (LimitGroupTimeModeTwo) rootView.findViewById(R.id.time_view);
        this.originalPriceView = (TextView) rootView.findViewById(R.id.original_price_view);
    }
}
