/*
 * Static entry points for collecting and uncollecting media. Each one builds a reply callback and
 * hands it to the MediaController singleton bound to AppContext.baseContext. Calls that take a
 * full media object use the Media callbacks, which also post a follow event through
 * postFollowEvent. Calls that take only an id use the Channel callbacks, which update MediaDb and
 * broadcast. The toggle plays the heart animation before sending the request.
 */
package com.dralalio.app.android.utils;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.event.AppEventK;
import com.dralalio.app.android.event.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * Media 收藏工具类
 *
 */
public class MediaCollectHelper {


    /**
     * isCollect is the state before the tap: true sends an uncollect request and false a collect.
     * The animation starts at once, before any reply, and uses selectedResourceID when isCollect
     * is true and resourceID otherwise.
     */
    public static void toggleMediaCollect(String mediaId,boolean isCollect,ImageView btnHead, int resourceID, int selectedResourceID) {
        playCollectAnimation(null, btnHead, isCollect?selectedResourceID:resourceID);
        if (isCollect) {
            uncollectMediaById(mediaId);
        } else {
            collectMediaById(mediaId);
        }
    }


    /**
     * 收藏Media
     *
     * @param media
     */
    public static void collectMedia(CYZSMedia media) {
        MediaController.getInstance(AppContext.baseContext).collectMedia(media.mediaId, new MediaCollectCallback(media));
    }

    /**
     * Puts the id under key_id and the flag under key_follow in a Bundle, wraps them in an
     * AppEventK of the given type, and posts it on the default EventBus.
     */
    static void postFollowEvent(EventType type,String id,boolean follow) {
        Bundle args = new Bundle();
        args.putString("key_id", id);
        args.putBoolean("key_follow", follow);
        AppEventK event = new AppEventK(type, args);
        EventBus.getDefault().post(event);
    }


    /**
     * 根据id 收藏Media
     *
     * @param mediaId
     */
    public static void collectMediaById(String mediaId) {
        MediaController.getInstance(AppContext.baseContext).collectMedia(mediaId, new ChannelCollectCallback(mediaId));
    }


    /**
     * 取消收藏Media
     *
     * @param media
     */
    public static void uncollectMedia(CYZSMedia media) {
        MediaController.getInstance(AppContext.baseContext).decollectMedia(media.mediaId, new MediaUncollectCallback(media));
    }

    /**
     * 根据id 取消收藏Media
     *
     * @param mediaId
     */
    public static void uncollectMediaById(String mediaId) {
        MediaController.getInstance(AppContext.baseContext).decollectMedia(mediaId, new ChannelUncollectCallback(mediaId));
    }

    /**
     * 倒心动画效果
     */
    public static void playCollectAnimation(View rootView, ImageView btnHead, int resourceID) {
        // Timeline: the icon shrinks from 1.25 to 0.1 over 350 ms with acceleration. The swap
        // listener then sets the new drawable and starts this set. The set grows the icon from 0.1
        // to 1.4 in 200 ms, then from 200 ms scales it by 1.0 to 0.7143 over 150 ms. Since 1.4 ×
        // 0.7143 ≈ 1.0, the icon ends near its normal size.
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
        // The offset delays the shrink until the 200 ms expand is done. Both children use the
        // set's DecelerateInterpolator because the set shares its interpolator.
        shrinkAnimation.setStartOffset(200);

        mAnimationSetFallOut.addAnimation(expandAnimation);
        mAnimationSetFallOut.addAnimation(shrinkAnimation);

        mAnimationSetFallOut.setInterpolator(new DecelerateInterpolator());
        mAnimationSetFallOut.setAnimationListener(new AnimationSetEndListener());

        fallOutAnimation.setInterpolator(new AccelerateInterpolator());
        // The set is not started here; DrawableSwapAnimationListener starts it on btnHead when the
        // fall-out ends.
        fallOutAnimation.setAnimationListener(new DrawableSwapAnimationListener(btnHead,resourceID,mAnimationSetFallOut));
        btnHead.startAnimation(fallOutAnimation);

    }

}
