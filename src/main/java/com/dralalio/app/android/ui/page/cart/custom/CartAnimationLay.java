/*
 * Runs a small tip banner, inflated from tip_layout, that holds a hint text and a close icon.
 * showGoods stores the promotion rules and fades the whole layout in. If a run is already on
 * screen, it first cancels and resets it. playTipAnimation slides the hint up while fading it,
 * then fades the icon in, and hideWithFade fades the layout out. Each animator is kept in a field
 * so cancelAnimations can stop whichever one is running.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.dialog.PromotionRule;
import com.dralalio.app.android.ui.page.goods.detail.dialog.RuleDialogManager;

import java.util.ArrayList;

public class CartAnimationLay extends LinearLayout {

    TextView hintText;
    ImageView iconView;
    private View view;

    /**
     * Holds the rules from the latest showGoods call; each call replaces the list rather than
     * merging into it.
     */
    ArrayList<PromotionRule> goodsList;
    RuleDialogManager callback;
    /**
     * These stay null until their step first runs, and each run creates new ones rather than
     * reusing the old.
     */
    private Animator fadeInAnimator;
    private Animator fadeOutAnimator;
    private AnimatorSet moveOutSet;
    private AnimatorSet sequenceSet;

    public CartAnimationLay(Context context) {
        super(context);
        initView();
    }

    public CartAnimationLay(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CartAnimationLay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.tip_layout, this);
        hintText = (TextView) view.findViewById(R.id.light_hint);
        iconView = (ImageView) view.findViewById(R.id.close_icon);
    }

    public void showGoods(ArrayList<PromotionRule> data) {
        goodsList = data;
        // Restarting while shown stops the old chain along with its listeners, and reset puts the
        // views back in their start state, leaving the layout GONE.
        if(getVisibility() == View.VISIBLE) {
            cancelAnimations();
            reset();
        }
        // A 400 ms delay plus a 400 ms fade gives full opacity about 800 ms after the call.
        fadeInAnimator = ObjectAnimator.ofFloat(this, "alpha", 0, 1.0f);
        fadeInAnimator.setDuration(400);
        fadeInAnimator.setStartDelay(400);
        fadeInAnimator.addListener(new CartAnimShowListener(this));
        fadeInAnimator.start();
    }

    protected void playTipAnimation() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(hintText, "alpha", 1, 0);
        // Raises the hint by 70 pixels while it fades, over the set's 1000 ms.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(hintText, "translationY", 0, -70.0f);
        moveOutSet = new AnimatorSet();
        moveOutSet.playTogether(alpha, translationY);
        moveOutSet.setDuration(1000);
        moveOutSet.addListener(new CartAnimSwitchListener(this));
        Animator iconAlpha = ObjectAnimator.ofFloat(iconView, "alpha", 0, 1f);
        iconAlpha.setDuration(400);
        sequenceSet = new AnimatorSet();
        // The icon fades only after the move-out finishes, so the whole chain lasts about 1400 ms.
        // The end listener sits on this outer set and so fires after the icon fade.
        sequenceSet.playSequentially(moveOutSet, iconAlpha);
        sequenceSet.addListener(new CartAnimEndListener(this));
        sequenceSet.start();
    }

    protected void hideWithFade() {
        fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0);
        fadeOutAnimator.setDuration(400);
        fadeOutAnimator.setStartDelay(400);
        fadeOutAnimator.addListener(new CartAnimDoneListener(this));
        fadeOutAnimator.start();
    }

    protected void reset() {
        setVisibility(GONE);
        iconView.setVisibility(GONE);
        hintText.setVisibility(VISIBLE);
        hintText.setAlpha(1f);
        hintText.setTranslationY(0);
        // clearAnimation only drops view Animations; the property animators used here are stopped
        // by cancelAnimations, which showGoods calls before reset.
        clearAnimation();
        hintText.clearAnimation();
        iconView.clearAnimation();
    }

    /**
     * Listeners are detached first, then each animator is cancelled, so a running animator stops
     * and reports nothing further.
     */
    protected void cancelAnimations() {
        if(fadeInAnimator != null) {
            fadeInAnimator.removeAllListeners();
            fadeInAnimator.cancel();
        }
        if(fadeOutAnimator != null) {
            fadeOutAnimator.removeAllListeners();
            fadeOutAnimator.cancel();
        }
        if(moveOutSet != null) {
            moveOutSet.removeAllListeners();
            moveOutSet.cancel();
        }
        if(sequenceSet != null) {
            sequenceSet.removeAllListeners();
            sequenceSet.cancel();
        }
    }
}
