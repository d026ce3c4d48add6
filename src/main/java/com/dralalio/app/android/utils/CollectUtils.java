/*
 * Toggles the collected state of a work detail or a goods item. Each toggle plays a
 * shrink-swap-grow animation on the icon, sends a collect or uncollect request through
 * GoodsController, and flips the local flag and count right away without waiting for the response.
 * Responses go to the request callbacks.
 */
package com.dralalio.app.android.utils;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.controller.GoodsController;

public class CollectUtils {
    /**
     * 收藏切换功能集合
     *
     * @param wdvm
     * @param img
     * @param normalRes
     * @param selectRes
     */
    public static void toggleCollect(WorkDetailViewModel wdvm, ImageView img, int normalRes, int selectRes) {
        // Only isCollected == 1 counts as collected here. The image swapped in is selectRes when
        // the item was collected before the toggle, and normalRes otherwise.
        boolean isCollected = wdvm.isCollected == 1;
        playCollectAnimation(img, isCollected ? selectRes : normalRes);
        if (isCollected) {
            sendCancelLikeWorkDetail(wdvm.goodsId);
        } else {
            sendLikeWorkDetail(wdvm.goodsId);
        }
        // The flag flips after the request is sent: any nonzero value becomes 0, and 0 becomes 1.
        wdvm.isCollected = wdvm.isCollected != 0 ? 0 : 1;
    }

    /**
     * 商品收藏切换功能集合
     *
     * @param wdvm
     * @param img
     * @param normalRes
     * @param selectRes
     */
    public static void toggleGoodsCollect(CYZSGoods wdvm, View vg, ImageView img, TextView tv, int normalRes, int selectRes) {
        boolean isCollected = wdvm.isCollected;
        // The count is computed from the state before the toggle. For example, collected with
        // count 10 gives 9 and an uncollect request, while uncollected with count 10 gives 11 and
        // a collect request.
        int finalCollectCount = isCollected ? (wdvm.collectCount - 1) : (wdvm.collectCount + 1);

        playCollectAnimation(vg, img, isCollected ? selectRes : normalRes);
        // tv may be null, in which case only the model's count changes.
        if (tv != null) tv.setText(String.valueOf(finalCollectCount));
        if (isCollected) {
            sendCancelLikeGoods(wdvm, true);
        } else {
            // true makes LikeCallback write the collected state to GoodsDb on a successful
            // response.
            sendLikeGoods(wdvm, true);
        }
        wdvm.isCollected = !isCollected;
        wdvm.collectCount = finalCollectCount;
    }

    /**
     * 商品收藏切换功能集合
     *
     * @param wdvm
     * @param img
     * @param normalRes
     * @param selectRes
     */
    public static void toggleGoodsCollectWithCount(CYZSGoods wdvm, View vg, ImageView img, TextView tv, int normalRes, int selectRes) {
        // Same steps and arguments as toggleGoodsCollect, including the text update and the true
        // flag for the request callbacks.
        boolean isCollected = wdvm.isCollected;
        int finalCollectCount = isCollected ? (wdvm.collectCount - 1) : (wdvm.collectCount + 1);

        playCollectAnimation(vg, img, isCollected ? selectRes : normalRes);
        if (tv != null) tv.setText(String.valueOf(finalCollectCount));
        if (isCollected) {
            sendCancelLikeGoods(wdvm, true);
        } else {
            sendLikeGoods(wdvm, true);
        }
        wdvm.isCollected = !isCollected;
        wdvm.collectCount = finalCollectCount;
    }

    /**
     * 商品收藏切换功能集合，不显示收藏数量
     *
     * @param wdvm
     * @param img
     * @param normalRes
     * @param selectRes
     */
    public static void toggleGoodsCollectNoCount(CYZSGoods wdvm, View vg, ImageView img, int normalRes, int selectRes) {
        // Like toggleGoodsCollect without a TextView: the count is still updated on the model. The
        // requests pass false, so LikeCallback skips the GoodsDb write on success.
        boolean isCollected = wdvm.isCollected;
        int finalCollectCount = isCollected ? (wdvm.collectCount - 1) : (wdvm.collectCount + 1);

        playCollectAnimation(vg, img, isCollected ? selectRes : normalRes);
        if (isCollected) {
            sendCancelLikeGoods(wdvm, false);
        } else {
            sendLikeGoods(wdvm, false);
        }
        wdvm.isCollected = !isCollected;
        wdvm.collectCount = finalCollectCount;
    }

    private static void sendLikeGoods(CYZSGoods src, boolean saveToDb) {
        GoodsController controller = GoodsController.getInstance(AppContext.baseContext);
        // LikeCallback gets saveToDb as its first argument, plus the goods object whose fields it
        // reads when broadcasting the result.
        controller.collectGoods(src.goodsId, new LikeCallback(saveToDb, src));
    }

    private static void sendLikeWorkDetail(String goodsId) {
        GoodsController controller = GoodsController.getInstance(AppContext.baseContext);
        // LikeResultCallback only shows a toast on failure; nothing local is updated here.
        controller.collectGoods(goodsId, new LikeResultCallback());
    }

    private static void sendCancelLikeGoods(CYZSGoods src, boolean saveToDb) {
        GoodsController controller = GoodsController.getInstance(AppContext.baseContext);
        controller.decollectGoods(src.goodsId, new GoodsUncollectCallback(saveToDb, src));
    }

    private static void sendCancelLikeWorkDetail(String goodsId) {
        GoodsController controller = GoodsController.getInstance(AppContext.baseContext);
        controller.decollectGoods(goodsId, new CancelCollectCallback());
    }

    /**
     * 收藏动画
     */
    private static void playCollectAnimation(View parentView, final ImageView collectImg, final int collectImgResId) {
        // Timing: anim0 shrinks the icon from 1.25x to 0.1x around its centre in 350 ms with
        // acceleration. After the swap, the set runs anim1 (0.1x to 1.4x, 200 ms) and then anim2
        // (from 200 ms, lasting 150 ms). Inside one set the scales multiply, so the icon ends at
        // 1.4 × 0.7143 ≈ 1.0, its normal size, about 700 ms after the start.
        final AnimationSet alphaSet = new AnimationSet(true);
        final ScaleAnimation anim0 = new ScaleAnimation(1.25f, 0.1f, 1.25f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        final ScaleAnimation anim1 = new ScaleAnimation(0.1f, 1.4f, 0.1f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        final ScaleAnimation anim2 = new ScaleAnimation(1.0f, 0.7143f, 1.0f, 0.7143f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim0.setDuration(350);
        anim1.setDuration(200);
        anim2.setDuration(150);
        anim2.setStartOffset(200);
        // The set is built with true, so its DecelerateInterpolator applies to both children in
        // place of their own.
        alphaSet.addAnimation(anim1);
        alphaSet.addAnimation(anim2);
        alphaSet.setInterpolator(new DecelerateInterpolator());
        alphaSet.setAnimationListener(new AnimationSetEndListener());

        anim0.setInterpolator(new AccelerateInterpolator());
        // The image resource is swapped only when anim0 ends, through this listener, which
        // receives the view, the resource and the set to start.
        anim0.setAnimationListener(new ResourceSwapAnimationListener(collectImg, collectImgResId,
                alphaSet));
        collectImg.startAnimation(anim0);
    }

    private static void playCollectAnimation(ImageView collectImg, final int collectImgResId) {
        final AnimationSet alphaSet = new AnimationSet(true);
        final ScaleAnimation anim0 = new ScaleAnimation(1.25f, 0.1f, 1.25f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        final ScaleAnimation anim1 = new ScaleAnimation(0.1f, 1.4f, 0.1f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        final ScaleAnimation anim2 = new ScaleAnimation(1.0f, 0.7143f, 1.0f, 0.7143f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim0.setDuration(350);
        anim1.setDuration(200);
        anim2.setDuration(150);
        anim2.setStartOffset(200);
        alphaSet.addAnimation(anim1);
        alphaSet.addAnimation(anim2);
        alphaSet.setInterpolator(new DecelerateInterpolator());
        alphaSet.setAnimationListener(new AnimationSetEndListener());

        anim0.setInterpolator(new AccelerateInterpolator());
        // CollectAnimationListener swaps in the resource and starts the grow set when the shrink
        // ends; the timings match the three-argument overload.
        anim0.setAnimationListener(new CollectAnimationListener(collectImg, collectImgResId, alphaSet));
        collectImg.startAnimation(anim0);
    }

}
