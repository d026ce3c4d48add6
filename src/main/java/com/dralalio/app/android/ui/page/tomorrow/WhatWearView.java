/*
 * Draws a full-screen intro scene in code: a logo placed at 24% of the height, seven decorative
 * rings and a pulse circle around it, and two text lines lower down. Every ring offset and radius
 * is a multiple of gridUnit, 5dp, so the scene scales with density. startAnimations starts the
 * ring pulses and a repeating fade and slide of both texts; startPulse expands the hidden pulse
 * circle from the logo's center.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CircleAnimView;
import com.dralalio.common.util.ScreenUtils;

public class WhatWearView extends ViewGroup {
    CircleAnimView ringTopRight;
    CircleAnimView ringLeft;
    CircleAnimView ringBottomLeft;
    CircleAnimView ringBottom;
    CircleAnimView ringRight;
    CircleAnimView ringLeftLow;
    CircleAnimView ringBottomRight;
    CircleAnimView pulseCircle;
    ImageView logoImage;
    TextView tomorrowText;
    TextView whatWearText;
    /**
     * Field initializers run before the constructor body, so gridUnit is ready when initChildren
     * sizes the rings; at density 2.0, 5dp is 10 px.
     */
    int gridUnit = ScreenUtils.dpToPx(5.0F);

    public WhatWearView(Context context) {
        super(context);
        initChildren(context);
    }

    public WhatWearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChildren(context);
    }

    public WhatWearView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChildren(context);
    }

    private void initChildren(Context context) {
        setBackgroundColor(context.getResources().getColor(R.color.custom_background_color_4));
        tomorrowText = new TextView(context);
        tomorrowText.setText("明天");
        tomorrowText.setTextSize(53);
        tomorrowText.setTextColor(Color.WHITE);
        addView(tomorrowText);

        whatWearText = new TextView(context);
        whatWearText.setText("穿什么?");
        whatWearText.setTextSize(44);
        whatWearText.setTextColor(Color.WHITE);
        addView(whatWearText);

        ringTopRight = new CircleAnimView(context);
        // Radii run from 1 unit for ringLeft to 6 for ringBottomLeft, each ring with its own
        // duration between 400 and 1600.
        ringTopRight.setRadiusAndDuration(gridUnit * 2, 800);
        addView(ringTopRight);

        ringLeft = new CircleAnimView(context);
        ringLeft.setRadiusAndDuration(gridUnit, 400);
        addView(ringLeft);

        ringBottomLeft = new CircleAnimView(context);
        ringBottomLeft.setRadiusAndDuration(gridUnit * 6, 1600);
        addView(ringBottomLeft);

        ringBottom = new CircleAnimView(context);
        ringBottom.setRadiusAndDuration(gridUnit * 3, 600);
        addView(ringBottom);

        ringRight = new CircleAnimView(context);
        ringRight.setRadiusAndDuration(gridUnit * 2, 500);
        addView(ringRight);

        ringLeftLow = new CircleAnimView(context);
        ringLeftLow.setRadiusAndDuration(gridUnit * 2, 700);
        addView(ringLeftLow);

        ringBottomRight = new CircleAnimView(context);
        ringBottomRight.setRadiusAndDuration(gridUnit * 4, 1600);
        addView(ringBottomRight);

        pulseCircle = new CircleAnimView(context);
        // The pulse circle has a 6-unit radius and a zero duration, and stays invisible until
        // startPulse shows and scales it.
        pulseCircle.setRadiusAndDuration(gridUnit * 6, 0);
        pulseCircle.setVisibility(INVISIBLE);
        addView(pulseCircle);

        logoImage = new ImageView(context);
        logoImage.setImageResource(R.drawable.ic_what_to_wear_logo);
        addView(logoImage);
    }

    public void startPulse() {
        pulseCircle.setVisibility(VISIBLE);
        // Scales from 1 to 20 times on both axes around the circle's own center over 500 ms, so
        // the circle grows outward from the logo's middle.
        ScaleAnimation scale = new ScaleAnimation(1, 20, 1, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);
        scale.setAnimationListener(new HideViewAnimationListener(this));
        pulseCircle.startAnimation(scale);
    }

    public void startAnimations() {
        ringTopRight.startPulse(1, 0, 0.5f, 0.5f, 0);
        ringLeft.startPulse(0, 1, 1.3f, 1.3f, 500);
        ringBottomLeft.startPulse(0.2f, 0.9f, 1.3f, 1.3f, 100);
        ringBottom.startPulse(0.2f, 1, 1.3f, 1.3f, 0);
        ringRight.startPulse(0, 1, 1.4f, 1.4f, 0);
        ringLeftLow.startPulse(0.9f, 0.5f, 1.2f, 1.2f, 0);
        ringBottomRight.startPulse(0.2f, 0.9f, 1.2f, 1.2f, 0);

        // One fade instance, 0 to 1 over 1000 ms, goes into both text sets; REVERSE with INFINITE
        // repeat makes it and the slides run back and forth without end.
        AlphaAnimation fadAnimation = new AlphaAnimation(0, 1);
        fadAnimation.setDuration(1000);
        // Slides the first line right by 30% of its own width and back; translate2 moves the
        // second line left by 20% of its width.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.3f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        translate.setDuration(1000);
        TranslateAnimation translate2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -0.2f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        translate2.setDuration(1000);
        fadAnimation.setRepeatMode(Animation.REVERSE);
        fadAnimation.setRepeatCount(Animation.INFINITE);
        translate.setRepeatMode(Animation.REVERSE);
        translate.setRepeatCount(Animation.INFINITE);
        translate2.setRepeatMode(Animation.REVERSE);
        translate2.setRepeatCount(Animation.INFINITE);

        // AnimationSet(false) keeps each child's own interpolator instead of sharing the set's.
        AnimationSet tomorrowAnimationSet = new AnimationSet(false);
        tomorrowAnimationSet.addAnimation(fadAnimation);
        tomorrowAnimationSet.addAnimation(translate);
        tomorrowText.startAnimation(tomorrowAnimationSet);

        AnimationSet whatWearAnimation = new AnimationSet(false);
        whatWearAnimation.addAnimation(fadAnimation);
        whatWearAnimation.addAnimation(translate2);
        whatWearText.startAnimation(whatWearAnimation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childrenCount = getChildCount();
        for(int i = 0; i < childrenCount; i++) {
            // Passing the UNSPECIFIED constant as a whole spec means size 0 with no limit, so each
            // child takes its natural size whatever space the parent offers.
            getChildAt(i).measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        }
        // The view ignores its own measure specs and always claims the full screen size reported
        // by AppContext.
        setMeasuredDimension(AppContext.getScreenWidth(), AppContext.getScreenHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int startX = (getMeasuredWidth() - logoImage.getMeasuredWidth()) / 2;
        // On a 1080x1920 screen with a 300 px logo, startX is (1080 - 300) / 2 = 390 and startY is
        // 1920 * 0.24 = 460.8, truncated to 460.
        int startY = (int) (getMeasuredHeight() * 0.24);
        logoImage.layout(startX, startY, startX + logoImage.getMeasuredWidth(), startY + logoImage.getMeasuredHeight());

        int left = (getMeasuredWidth() - pulseCircle.getMeasuredWidth()) / 2;
        // Centers the pulse circle horizontally on the view and vertically on the logo, so its
        // scale starts from the logo's middle.
        int top = startY + (logoImage.getMeasuredHeight() - pulseCircle.getMeasuredHeight()) / 2;
        pulseCircle.layout(left, top, left + pulseCircle.getMeasuredWidth(), top + pulseCircle.getMeasuredHeight());

        left = startX + logoImage.getMeasuredWidth() + gridUnit * 7;
        top = startY + gridUnit * 7;
        ringTopRight.layout(left, top, left + ringTopRight.getMeasuredWidth(), top + ringTopRight.getMeasuredHeight());

        left = startX + logoImage.getMeasuredWidth() + gridUnit * 12;
        top = startY + gridUnit * 7;
        ringTopRight.layout(left, top, left + ringTopRight.getMeasuredWidth(), top + ringTopRight.getMeasuredHeight());

        // These rings are placed from the logo's right edge, startX plus its width, moved by
        // gridUnit multiples; ringLeft sits 6 units left of that edge and 15 below the logo's top.
        left = startX + logoImage.getMeasuredWidth() - gridUnit * 6;
        top = startY + gridUnit * 15;
        ringLeft.layout(left, top, left + ringLeft.getMeasuredWidth(), top + ringLeft.getMeasuredHeight());

        left = startX + logoImage.getMeasuredWidth() - gridUnit * 7;
        top = startY + gridUnit * 20;
        ringBottomLeft.layout(left, top, left + ringBottomLeft.getMeasuredWidth(), top + ringBottomLeft.getMeasuredHeight());

        left = startX + logoImage.getMeasuredWidth() + gridUnit * 5;
        top = startY + gridUnit * 21;
        ringBottom.layout(left, top, left + ringBottom.getMeasuredWidth(), top + ringBottom.getMeasuredHeight());

        left = startX + logoImage.getMeasuredWidth() + gridUnit * 13;
        top = startY + gridUnit * 25;
        ringRight.layout(left, top, left + ringRight.getMeasuredWidth(), top + ringRight.getMeasuredHeight());

        // ringLeftLow is measured from the logo's left edge instead, 10 units to its left and
        // level with the logo's bottom.
        left = startX - gridUnit * 10;
        top = startY + logoImage.getMeasuredHeight();
        ringLeftLow.layout(left, top, left + ringLeftLow.getMeasuredWidth(), top + ringLeftLow.getMeasuredHeight());

        left = (getMeasuredWidth() - ringBottomRight.getMeasuredWidth()) / 2 + gridUnit * 2;
        top = startY + gridUnit + logoImage.getMeasuredHeight();
        ringBottomRight.layout(left, top, left + ringBottomRight.getMeasuredWidth(), top + ringBottomRight.getMeasuredHeight());

        left = (int) (getMeasuredWidth() * 0.19);
        // With the 1080x1920 screen above, the first line's left is 1080 * 0.19 = 205 and its top
        // 1920 * 0.67 = 1286, both after truncation.
        top = (int) (getMeasuredHeight() * 0.67);
        tomorrowText.layout(left, top, left + tomorrowText.getMeasuredWidth(), top + tomorrowText.getMeasuredHeight());

        left = (int) (getMeasuredWidth() * 0.54);
        // The second line starts at 54% of the width, two units below the first line's bottom.
        top = top + tomorrowText.getMeasuredHeight() + 2 * gridUnit;
        whatWearText.layout(left, top, left + whatWearText.getMeasuredWidth(), top + whatWearText.getMeasuredHeight());
    }
}
