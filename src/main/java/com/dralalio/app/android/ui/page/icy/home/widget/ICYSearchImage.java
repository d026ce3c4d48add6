/*
 * An image button that rests shifted 10dp to the left, nudges right while pressed, and on click
 * slides fully out before opening search. Touch handling runs animateIn on press and animateOut on
 * release or cancel. The click listener calls slideOutAndSearch, whose end listener opens the
 * search page with keyword and schedules resetPosition one second later. The hosting context must
 * be a BaseActivity.
 */
package com.dralalio.app.android.ui.page.icy.home.widget;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.common.util.ScreenUtils;

public class ICYSearchImage extends ImageView {

    BaseActivity activity;
    /**
     * A null or empty keyword still plays the slide but opens no search page.
     */
    String keyword;

    public ICYSearchImage(Context context) {
        super(context);
        initView(context);
    }

    public ICYSearchImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ICYSearchImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ICYSearchImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // This cast makes construction throw ClassCastException for any other Context. The
        // activity is needed later to start the search page.
        activity = (BaseActivity) context;
        // -10dp is the resting offset that animateOut and resetPosition return to and that
        // slideOutAndSearch starts from.
        setTranslationX(-ScreenUtils.dpToPx(10.0F));
        setOnClickListener(new ICYSearchImageClickListener(this));
    }

    public void setKeyword(String word) {
        keyword = word;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animateIn();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                animateOut();
                break;
        }
        // The animation is added on top: returning super's result keeps normal press and click
        // handling, so the click listener still fires.
        return super.onTouchEvent(event);
    }

    private void animateIn() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", -ScreenUtils.dpToPx(10.0F), 0);
        animator.setDuration(100);
        animator.start();
    }

    private void animateOut() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0, -ScreenUtils.dpToPx(10.0F));
        animator.setDuration(100);
        animator.start();
    }

    final void slideOutAndSearch() {
        // Starts from the resting -10dp, not the current translation, and ends at minus the view
        // width, which moves the view fully left of its laid-out spot.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", -ScreenUtils.dpToPx(10.0F), -getWidth());
        animator.setDuration(100);
        animator.addListener(new ICYSearchImageAnimListener(this));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public void resetPosition() {
        setTranslationX(-ScreenUtils.dpToPx(10.0F));
    }

}
