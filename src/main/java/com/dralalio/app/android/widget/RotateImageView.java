/*
 * An ImageView that attaches the rotate_anim animation, set to run at constant speed, as soon as
 * it is built. The animation is attached in every constructor.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dralalio.app.android.R;

/**
 * 可以旋转的ImageView
 */
public class RotateImageView extends ImageView {

    public RotateImageView(Context context) {
        super(context);
        initAnimation(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation(context);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimation(context);
    }

    private void initAnimation(Context context) {
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        // The linear interpolator replaces any interpolator set in the animation resource, so the
        // rotation speed stays constant.
        rotateAnimation.setInterpolator(lin);
        // setAnimation attaches the animation without the explicit start that startAnimation
        // performs.
        this.setAnimation(rotateAnimation);
    }
}
