/*
 * Fills the screen with an animated scene: a sun image at 24% of the height with seven rings
 * around it, a pulse ring hidden behind the sun's centre, and two large text lines in the lower
 * third. startRingAnimations starts each ring's animation and loops a fade and a sideways drift on
 * both texts. startPulseAnimation shows the pulse ring and scales it up twentyfold from its centre
 * in 500 ms, with PulseAnimationListener receiving the callbacks. All positions are computed in
 * onLayout in unitSize steps, relative to the sun or to the screen size.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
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
import com.dralalio.common.util.ScreenUtils;

/**
 * 您明天穿什么的 Animation 动画
 */

public class WhatWearView extends ViewGroup {

    CircleAnimView ringOne, ringTwo, ringThree, ringFour, ringFive, ringSix, ringSeven;

    CircleAnimView pulseRing;

    ImageView sunImage;

    TextView tomorrowText, whatToWearText;

    /**
     * Base step for offsets in onLayout; at a density of 3 it is 15 px.
     */
    int unitSize = ScreenUtils.dpToPx(5f);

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

        setBackgroundColor(context.getResources().getColor(R.color.yellow7));
        tomorrowText = new TextView(context);
        tomorrowText.setText("明天");
        tomorrowText.setTextSize(53);
        tomorrowText.setTextColor(Color.WHITE);
        addView(tomorrowText);

        whatToWearText = new TextView(context);
        whatToWearText.setText("穿什么?");
        whatToWearText.setTextSize(44);
        whatToWearText.setTextColor(Color.WHITE);
        addView(whatToWearText);

        ringOne = new CircleAnimView(context);
        ringOne.setup(unitSize * 2, 800);
        addView(ringOne);

        ringTwo = new CircleAnimView(context);
        ringTwo.setup(unitSize, 400);
        addView(ringTwo);

        ringThree = new CircleAnimView(context);
        ringThree.setup(unitSize * 6, 1600);
        addView(ringThree);

        ringFour = new CircleAnimView(context);
        ringFour.setup(unitSize * 3, 600);
        addView(ringFour);

        ringFive = new CircleAnimView(context);
        ringFive.setup(unitSize * 2, 500);
        addView(ringFive);

        ringSix = new CircleAnimView(context);
        ringSix.setup(unitSize * 2, 700);
        addView(ringSix);

        ringSeven = new CircleAnimView(context);
        ringSeven.setup(unitSize * 4, 1600);
        addView(ringSeven);

        pulseRing = new CircleAnimView(context);
        pulseRing.setup(unitSize * 6, 0);
        // Stays invisible until startPulseAnimation shows it.
        pulseRing.setVisibility(View.INVISIBLE);
        addView(pulseRing);

        sunImage = new ImageView(context);
        sunImage.setImageResource(R.drawable.what_to_wear_sun);
        // The sun is added last, so it is drawn above every ring.
        addView(sunImage);

    }

    public void startPulseAnimation() {
        pulseRing.setVisibility(View.VISIBLE);
        //  太阳扩散的 Animation
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 20, 1, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setAnimationListener(new PulseAnimationListener(this));
        pulseRing.startAnimation(scaleAnimation);
    }

    public void startRingAnimations() {

        ringOne.animateCircle(1, 0, 0.5f, 0.5f, 0);
        ringTwo.animateCircle(0, 1, 1.3f, 1.3f, 500);
        ringThree.animateCircle(0.2f, 0.9f, 1.3f, 1.3f, 100);
        ringFour.animateCircle(0.2f, 1, 1.3f, 1.3f, 0);
        ringFive.animateCircle(0, 1, 1.4f, 1.4f, 0);
        ringSix.animateCircle(0.9f, 0.5f, 1.2f, 1.2f, 0);
        ringSeven.animateCircle(0.2f, 0.9f, 1.2f, 1.2f, 0);

        //  透明的 Animation 让字不停的闪
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(1000);
        //  平移的 Animation
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(1000);
        TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.2f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation1.setDuration(1000);

        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);

        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(Animation.INFINITE);

        translateAnimation1.setRepeatMode(Animation.REVERSE);
        translateAnimation1.setRepeatCount(Animation.INFINITE);



        AnimationSet tomorrowAnimation = new AnimationSet(false);//创建AnimationSet对象,参数为Boolean型,true表示使用Animation的interpolator,false则是使用自己的
        tomorrowAnimation.addAnimation(alphaAnimation);
        tomorrowAnimation.addAnimation(translateAnimation);
        tomorrowText.startAnimation(tomorrowAnimation );

        AnimationSet whatToWearAnimation = new AnimationSet(false);//创建AnimationSet对象,参数为Boolean型,true表示使用Animation的interpolator,false则是使用自己的
        whatToWearAnimation.addAnimation(alphaAnimation);
        whatToWearAnimation.addAnimation(translateAnimation1);
        whatToWearText.startAnimation(whatToWearAnimation );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            // Spec 0 is UNSPECIFIED, so each child takes its natural size.
            getChildAt(i).measure(0, 0);
        }
        // The incoming specs are ignored, so the view is as large as the screen.
        setMeasuredDimension(AppContext.getScreenWidth(), AppContext.getScreenHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int sunLeft = (getMeasuredWidth() - sunImage.getMeasuredWidth()) / 2;
        // Example: a 1920 px tall screen puts the sun's top at 460 px.
        int sunTop = (int) (getMeasuredHeight() * 0.24);
        sunImage.layout(sunLeft, sunTop, sunLeft + sunImage.getMeasuredWidth(), sunTop + sunImage.getMeasuredHeight());

        int pulseLeft = (getMeasuredWidth() - pulseRing.getMeasuredWidth()) / 2;
        // Centres the pulse ring on the sun; both are centred horizontally on the view.
        int pulseTop = (sunImage.getMeasuredHeight() - pulseRing.getMeasuredHeight()) / 2 + sunTop;
        pulseRing.layout(pulseLeft , pulseTop , pulseLeft + pulseRing.getMeasuredWidth() , pulseTop + pulseRing.getMeasuredHeight());

        int ringOneLeft1 = unitSize * 7 + sunLeft + sunImage.getMeasuredWidth();
        int ringOneTop1 = unitSize * 7 + sunTop;
        ringOne.layout(ringOneLeft1, ringOneTop1, ringOneLeft1 + ringOne.getMeasuredWidth(), ringOneTop1 + ringOne.getMeasuredHeight());

        int ringOneLeft = unitSize * 12 + sunLeft + sunImage.getMeasuredWidth();
        int ringOneTop = unitSize * 7 + sunTop;
        ringOne.layout(ringOneLeft, ringOneTop, ringOneLeft + ringOne.getMeasuredWidth(), ringOneTop + ringOne.getMeasuredHeight());

        // Its left edge is 6 units left of the sun's right edge, 15 units below the sun's top; at
        // 15 px per unit that is 90 px and 225 px.
        int ringTwoLeft = sunLeft - unitSize * 6 + sunImage.getMeasuredWidth();
        int ringTwoTop = unitSize * 15 + sunTop;
        ringTwo.layout(ringTwoLeft, ringTwoTop, ringTwoLeft + ringTwo.getMeasuredWidth(), ringTwoTop + ringTwo.getMeasuredHeight());

        int ringThreeLeft = sunLeft - unitSize * 7 + sunImage.getMeasuredWidth();
        int ringThreeTop = unitSize * 20 + sunTop;
        ringThree.layout(ringThreeLeft, ringThreeTop, ringThreeLeft + ringThree.getMeasuredWidth(), ringThreeTop + ringThree.getMeasuredHeight());

        int ringFourLeft = unitSize * 5 + sunLeft + sunImage.getMeasuredWidth();
        int ringFourTop = unitSize * 21 + sunTop;
        ringFour.layout(ringFourLeft, ringFourTop, ringFourLeft + ringFour.getMeasuredWidth(), ringFourTop + ringFour.getMeasuredHeight());

        int ringFiveLeft = unitSize * 13 + sunLeft + sunImage.getMeasuredWidth();
        int ringFiveTop = unitSize * 25 + sunTop;
        ringFive.layout(ringFiveLeft, ringFiveTop, ringFiveLeft + ringFive.getMeasuredWidth(), ringFiveTop + ringFive.getMeasuredHeight());

        // Ten units left of the sun's left edge, directly below the sun.
        int ringSixLeft = sunLeft - unitSize * 10;
        int ringSixTop = sunTop + sunImage.getMeasuredHeight();
        ringSix.layout(ringSixLeft, ringSixTop, ringSixLeft + ringSix.getMeasuredWidth(), ringSixTop + ringSix.getMeasuredHeight());

        // Centred on the width, then shifted 2 units right, and 1 unit below the sun.
        int ringSevenLeft = (getMeasuredWidth() - ringSeven.getMeasuredWidth()) / 2 + unitSize * 2;
        int ringSevenTop = sunTop + unitSize + sunImage.getMeasuredHeight();
        ringSeven.layout(ringSevenLeft, ringSevenTop, ringSevenLeft + ringSeven.getMeasuredWidth(), ringSevenTop + ringSeven.getMeasuredHeight());

        // Example: on a 1080x1920 screen this gives left 205 and top 1286 after truncation.
        int tomorrowLeft = (int) (getMeasuredWidth() * 0.19);
        int tomorrowTop = (int) (getMeasuredHeight() * 0.67);
        tomorrowText.layout(tomorrowLeft, tomorrowTop, tomorrowLeft + tomorrowText.getMeasuredWidth(), tomorrowTop + tomorrowText.getMeasuredHeight());

        int whatToWearLeft = (int) (getMeasuredWidth() * 0.54);
        // Placed 2 units below the first line, starting at 54% of the width.
        int whatToWearTop = tomorrowTop + tomorrowText.getMeasuredHeight() + unitSize * 2;
        whatToWearText.layout(whatToWearLeft, whatToWearTop, whatToWearLeft + whatToWearText.getMeasuredWidth(), whatToWearTop + whatToWearText.getMeasuredHeight());
    }

}
