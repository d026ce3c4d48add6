/*
 * Toggles the collected state of suits and suit models. The toggle methods choose collect or
 * uncollect from the current flag. Each of those changes the model and the counter text at once,
 * plays the heart animation, and then sends the request through the SuitController singleton with
 * a callback that handles the reply. The model and text therefore change before the server
 * answers. Three animation builders share the same fall-out, swap and regrow timing, and they
 * differ only in the listener that picks the drawable at the swap.
 */
package com.dralalio.app.android.utils;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.controller.SuitController;

public class SuitCollectHelper {

    /**
     * Reads the current state from isCollect(). The caller's animation flag goes into the
     * selectChanged parameter, and false is passed as the last argument.
     */
    public static void toggleGSuitCollect(View rootView, ImageView btnHead,TextView collectText, CYZSGSuitModel suitModel, boolean animation) {
        if (suitModel.isCollect()) {
            uncollectGSuit(suitModel,rootView, btnHead,collectText,animation,false);
        } else {
            collectGSuit(suitModel,rootView, btnHead,collectText,animation,false);
        }
    }


    /**
     * Same branching for a CYZSSuit, read from its isCollected field.
     */
    public static void toggleSuitCollect(View rootView, ImageView btnHead,TextView collectText, CYZSSuit suit, boolean animation) {
        if (suit.isCollected) {
            uncollectSuit(suit,rootView, btnHead,collectText,animation,false);
        } else {
            collectSuit(suit,rootView, btnHead,collectText,animation,false);
        }
    }

    /**
     * Passes true for both trailing flags, so on uncollect the counter text takes the 999999
     * colour.
     */
    public static void toggleSuitCollectSimple(View rootView, ImageView btnHead,TextView collectText, CYZSSuit suit) {
        if (suit.isCollected) {
            uncollectSuit(suit,rootView, btnHead,collectText,true,true);
        } else {
            collectSuit(suit,rootView, btnHead,collectText,true,true);
        }
    }

    /**
     * First fires a click statistics request whose reply is ignored, then toggles exactly as
     * toggleSuitCollectSimple does.
     */
    public static void toggleSuitCollectRemote(View rootView, ImageView btnHead,TextView collectText, CYZSSuit suit,int itemType,int behaveId,String userJson) {
        StatisticsController.getInstance(AppContext.baseContext).statClickSubType(itemType,behaveId,userJson,new NoopResponseHandler());
        if (suit.isCollected) {
            uncollectSuit(suit,rootView, btnHead,collectText,true,true);
        } else {
            collectSuit(suit,rootView, btnHead,collectText,true,true);
        }
    }

    /**
     * rootView must be non-null because its tag is set before anything else. collectText may be
     * null, and then only the model and the request are affected.
     */
    private static void collectSuit(final CYZSSuit suit,final View rootView, ImageView btnHead,final TextView collectText, boolean selectChanged,boolean animation) {
        //收藏动画
        rootView.setTag(true);
        // Example: a count of 12 becomes 13 and the text shows 13 before the server replies.
        suit.collectCount++;
        suit.isCollected = true;
        if (collectText != null) {
            collectText.setText(""+suit.collectCount);
        }
        // Passing true as the last argument makes the end listener show the full heart whatever
        // selectChanged is.
        playSuitCollectAnimation(rootView, btnHead, selectChanged,true);
        // The callback writes SuitDb and broadcasts only if the reply confirms the collect.
        SuitController.getInstance(AppContext.baseContext).collectSuit(suit.suitId, suit.userId, new SuitCollectCallback(suit));
    }

    /**
     * Same sequence for a suit model, which stores the collected state as the integer 1 through
     * setIsCollect.
     */
    private static void collectGSuit(final CYZSGSuitModel suitModel,final View rootView, ImageView btnHead,final TextView collectText, boolean selectChanged,boolean animation) {
        //收藏动画
        rootView.setTag(true);
        suitModel.collectCount++;
        suitModel.setIsCollect(1);
        if (collectText != null) {
            collectText.setText(""+suitModel.collectCount);
        }
        playSuitCollectAnimation(rootView, btnHead, selectChanged,true);
        SuitController.getInstance(AppContext.baseContext).collectSuit(suitModel.getSuitId(), suitModel.getUserId(), new GSuitCollectCallback(suitModel));
    }

    /**
     * Reverse of collectSuit. Here the animation flag picks the counter colour: true gives 999999
     * and false gives 666666.
     */
    private static void uncollectSuit(final CYZSSuit suit,final View rootView, ImageView btnHead,final TextView collectText,boolean selectChanged,boolean animation) {
        //取消收藏动画
        rootView.setTag(false);
        // Example: 13 becomes 12 and is shown at once; a count of 0 would become -1.
        suit.collectCount--;
        suit.isCollected = false;
        if (collectText != null) {
            collectText.setText(""+suit.collectCount);
            if (animation) {
                collectText.setTextColor(AppContext.baseContext.getResources().getColor(R.color.common_color_999999));
            }
            else {
                collectText.setTextColor(AppContext.baseContext.getResources().getColor(R.color.common_color_666666));
            }
        }

        // With false as the last argument, the end listener picks the yellow drawable when
        // selectChanged is true and the black one otherwise.
        playSuitCollectAnimation(rootView, btnHead, selectChanged,false);
        SuitController.getInstance(AppContext.baseContext).decollectSuit(suit.suitId, suit.userId, new SuitUncollectCallback(suit));
    }

    /**
     * Model counterpart of uncollectSuit: it stores 0 through setIsCollect and sends the decollect
     * request with GSuitUncollectCallback.
     */
    private static void uncollectGSuit(final CYZSGSuitModel suitModel,final View rootView, ImageView btnHead,final TextView collectText,boolean selectChanged,boolean animation) {
        //取消收藏动画
        rootView.setTag(false);
        suitModel.collectCount--;
        suitModel.setIsCollect(0);
        if (collectText != null) {
            collectText.setText(""+suitModel.collectCount);
            if (animation) {
                collectText.setTextColor(AppContext.baseContext.getResources().getColor(R.color.common_color_999999));
            }
            else {
                collectText.setTextColor(AppContext.baseContext.getResources().getColor(R.color.common_color_666666));
            }
        }

        playSuitCollectAnimation(rootView, btnHead, selectChanged,false);
        SuitController.getInstance(AppContext.baseContext).decollectSuit(suitModel.getSuitId(), suitModel.getUserId(), new GSuitUncollectCallback(suitModel));
    }


    /**
     * 倒心动画效果
     */
    public static void playSuitCollectAnimation(View rootView, ImageView btnHead ,boolean selectChanged,boolean animation) {
        AnimationSet mAnimationSetFallOut = new AnimationSet(true);

        // Timeline: the heart falls from scale 1.25 to 0.1 in 350 ms. The set then grows it from
        // 0.1 to 1.4 in 200 ms and, from 200 ms on, scales it by 1.0 to 0.7143 over 150 ms. Since
        // 1.4 × 0.7143 ≈ 1.0, the icon settles near its normal size after about 700 ms in all.
        ScaleAnimation fallOutAnimation = new ScaleAnimation(1.25f, 0.1f, 1.25f,0.1f,
                ScaleAnimation.RELATIVE_TO_SELF, .5F, ScaleAnimation.RELATIVE_TO_SELF, .5F);
        ScaleAnimation expandAnimation = new ScaleAnimation(0.1f, 1.4F, 0.1f,1.4f,
                ScaleAnimation.RELATIVE_TO_SELF, .5F, ScaleAnimation.RELATIVE_TO_SELF, .5F);
        ScaleAnimation shrinkAnimation = new ScaleAnimation(1.0f, 0.7143f, 1.0f,	0.7143f,
                ScaleAnimation.RELATIVE_TO_SELF, .5F, ScaleAnimation.RELATIVE_TO_SELF, .5F);

        fallOutAnimation.setDuration(350);
        expandAnimation.setDuration(200);
        shrinkAnimation.setDuration(150);
        shrinkAnimation.setStartOffset(200);

        mAnimationSetFallOut.addAnimation(expandAnimation);
        // Both children run under the set's DecelerateInterpolator because the set was created
        // with shareInterpolator true.
        mAnimationSetFallOut.addAnimation(shrinkAnimation);

        mAnimationSetFallOut.setInterpolator(new DecelerateInterpolator());
        mAnimationSetFallOut.setAnimationListener(new AnimationSetEndListener());

        fallOutAnimation.setInterpolator(new AccelerateInterpolator());
        // The set is not started here; CollectAnimationEndListener starts it on btnHead after
        // swapping the drawable when the fall-out ends.
        fallOutAnimation.setAnimationListener(new CollectAnimationEndListener(animation,btnHead,selectChanged,mAnimationSetFallOut));
        btnHead.startAnimation(fallOutAnimation);
    }

    /**
     * 倒心动画效果
     */
    public static void playCollectAnimation(View rootView, ImageView btnHead, int resourceID) {
        // Same timing as playSuitCollectAnimation. The only difference is the fall-out listener,
        // an ImageSwapAnimationListener built from btnHead, resourceID and the set.
        AnimationSet mAnimationSetFallOut = new AnimationSet(true);

        ScaleAnimation fallOutAnimation = new ScaleAnimation(1.25f, 0.1f, 1.25f,0.1f,
                ScaleAnimation.RELATIVE_TO_SELF, .5F, ScaleAnimation.RELATIVE_TO_SELF, .5F);
        ScaleAnimation expandAnimation = new ScaleAnimation(0.1f, 1.4F, 0.1f,1.4f,
                ScaleAnimation.RELATIVE_TO_SELF, .5F, ScaleAnimation.RELATIVE_TO_SELF, .5F);
        ScaleAnimation shrinkAnimation = new ScaleAnimation(1.0f, 0.7143f, 1.0f,	0.7143f,
                ScaleAnimation.RELATIVE_TO_SELF, .5F, ScaleAnimation.RELATIVE_TO_SELF, .5F);

        fallOutAnimation.setDuration(350);
        expandAnimation.setDuration(200);
        shrinkAnimation.setDuration(150);
        shrinkAnimation.setStartOffset(200);

        mAnimationSetFallOut.addAnimation(expandAnimation);
        mAnimationSetFallOut.addAnimation(shrinkAnimation);

        mAnimationSetFallOut.setInterpolator(new DecelerateInterpolator());
        mAnimationSetFallOut.setAnimationListener(new AnimationSetEndListener());

        fallOutAnimation.setInterpolator(new AccelerateInterpolator());
        fallOutAnimation.setAnimationListener(new ImageSwapAnimationListener(btnHead,resourceID,mAnimationSetFallOut));
        btnHead.startAnimation(fallOutAnimation);
    }


    /**
     * 倒心动画效果
     */
    public static void playImageAnimation(ImageView imageView,int resourceID) {
        // Variant without a root view. Its fall-out listener is a LikeSwapAnimationListener, which
        // sets resourceID on imageView and then starts the regrow set.
        AnimationSet mAnimationSetFallOut = new AnimationSet(true);

        ScaleAnimation fallOutAnimation = new ScaleAnimation(1.25f, 0.1f, 1.25f,0.1f,
                ScaleAnimation.RELATIVE_TO_SELF, .5F, ScaleAnimation.RELATIVE_TO_SELF, .5F);
        ScaleAnimation expandAnimation = new ScaleAnimation(0.1f, 1.4F, 0.1f,1.4f,
                ScaleAnimation.RELATIVE_TO_SELF, .5F, ScaleAnimation.RELATIVE_TO_SELF, .5F);
        ScaleAnimation shrinkAnimation = new ScaleAnimation(1.0f, 0.7143f, 1.0f,	0.7143f,
                ScaleAnimation.RELATIVE_TO_SELF, .5F, ScaleAnimation.RELATIVE_TO_SELF, .5F);

        fallOutAnimation.setDuration(350);
        expandAnimation.setDuration(200);
        shrinkAnimation.setDuration(150);
        shrinkAnimation.setStartOffset(200);

        mAnimationSetFallOut.addAnimation(expandAnimation);
        mAnimationSetFallOut.addAnimation(shrinkAnimation);

        mAnimationSetFallOut.setInterpolator(new DecelerateInterpolator());
        mAnimationSetFallOut.setAnimationListener(new AnimationSetEndListener());

        fallOutAnimation.setInterpolator(new AccelerateInterpolator());
        fallOutAnimation.setAnimationListener(new LikeSwapAnimationListener(imageView,resourceID,mAnimationSetFallOut));
        imageView.startAnimation(fallOutAnimation);
    }
}
