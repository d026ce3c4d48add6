/*
 * Builds the first limit-group item by inflating view_limit_group_item_1 into this FrameLayout and
 * keeping references to its title, countdown, price, original price, dividers and tag image. It
 * also loads two frame background drawables and gives each bounds at its intrinsic size.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class NightMarketLimitGroupModeOne extends FrameLayout {

    private TextView titleView;
    private LimitGroupTimeModeOne timeView;
    private TextView priceView;
    private TextView originalPriceView;
    private View leftDivider;
    private View rightDivider;
    private ImageView tagImage;

    private Drawable firstDrawable;
    private Drawable secondDrawable;

    public NightMarketLimitGroupModeOne(Context context) {
        super(context);
        initView(context);
    }

    public NightMarketLimitGroupModeOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // With a null parent, the layout root's layout_ attributes are ignored, and addView
        // without params uses FrameLayout's default params, which match the parent in both
        // directions.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_limit_group_item_1, null);
        addView(rootView);

        this.titleView = (TextView) rootView.findViewById(R.id.title_view);
        // The cast requires time_view in this layout to be a LimitGroupTimeModeOne, or it throws
        // ClassCastException.
        this.timeView = (LimitGroupTimeModeOne) rootView.findViewById(R.id.time_view);
        this.priceView = (TextView) rootView.findViewById(R.id.price);
        this.originalPriceView = (TextView) rootView.findViewById(R.id.original_price_view);
        this.leftDivider = rootView.findViewById(R.id.left_divider);
        this.rightDivider = rootView.findViewById(R.id.right_divider);
        this.tagImage = (ImageView) rootView.findViewById(R.id.tag_image);

        firstDrawable = context.getResources().getDrawable(R.drawable.background_limit_group_mode_one_frame_one);
        secondDrawable = context.getResources().getDrawable(R.drawable.background_limit_group_mode_one_frame_two);
        // A drawable draws nothing until it has bounds. Setting them to the intrinsic width and
        // height lets each frame be drawn at its natural size without a layout pass.
        firstDrawable.setBounds(0, 0, firstDrawable.getIntrinsicWidth(), firstDrawable.getIntrinsicHeight());
        secondDrawable.setBounds(0, 0, secondDrawable.getIntrinsicWidth(), secondDrawable.getIntrinsicHeight());
    }

}
