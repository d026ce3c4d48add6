/*
 * Animator end handler for a CartAnimationLay: it resets the layout and cancels its animations,
 * then passes the layout's goods list to its callback to show.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dralalio.app.android.ui.page.goods.detail.dialog.RuleDialogManager;

class CartAnimDoneListener extends AnimatorListenerAdapter {

    final CartAnimationLay animationLay;

    CartAnimDoneListener(CartAnimationLay animationLay) {
        this.animationLay = animationLay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animationLay.reset();
        animationLay.cancelAnimations();
        if(animationLay.goodsList!=null&&animationLay.goodsList.size()>0){
            // A missing callback is filled with the RuleDialogManager singleton and stored back on
            // the layout, so later ends reuse it; a null or empty list skips this.
            if(animationLay.callback==null){
                animationLay.callback= RuleDialogManager.getInstance();
            }
            animationLay.callback.show(animationLay.getContext(),animationLay.goodsList);
        }
    }

}
