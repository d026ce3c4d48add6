/*
 * Fades the article title background in or out as the list scrolls, by comparing a running
 * vertical scroll distance with 61dp. The view's tag records the last direction, '>' after a
 * fade-in and '<' after a fade-out, so an animation starts only when the direction changes. A
 * single animator field lets each new fade cancel the one still running.
 */
package com.dralalio.app.android.ui.page.original.article;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

import kotlin.text.StringsKt;

/**
 * 文章滚动监听
 */
public final class ArticleScrollListener extends RecyclerView.OnScrollListener {
    final ArticleActivity activity;
    public ArticleScrollListener(ArticleActivity activity){
        this.activity = activity;
    }
    /**
     * Running sum of dy. It is reseeded from the list's scroll offset when the sum comes to zero,
     * and reset when the list is back at the top.
     */
    private int scrollDistance;
    /**
     * The fade now running, kept so a change of direction can cancel it before the next fade
     * starts.
     */
    private ObjectAnimator alphaAnimator;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollDistance += dy;
        // A zero sum is replaced by the list's real offset, so the threshold test uses an actual
        // position when the accumulated deltas cancel out.
        if (scrollDistance == 0) {
            scrollDistance = recyclerView.computeVerticalScrollOffset();
        }
        // At the top the offset is zero, which forces the fade-out branch.
        if (recyclerView.computeVerticalScrollOffset() == 0) {
            scrollDistance = 0;
        }
        // 滚动超过 61dp 时淡入标题背景，否则淡出；tag 记录当前方向
        if (scrollDistance > ScreenUtils.dpToPx(61.0F)) {
            View titleBackground = ArticleActivity.KEYS.getTitleBackground(activity);
            Object tag;
            String currentTag = titleBackground != null && (tag = titleBackground.getTag()) != null ? tag.toString() : null;
            // A null tag also differs from '>', so the first scroll past the threshold starts a
            // fade-in.
            if (!StringsKt.equals(currentTag, ">", false)) {
                if (alphaAnimator != null) alphaAnimator.cancel();
                alphaAnimator = ObjectAnimator.ofFloat(ArticleActivity.KEYS.getTitleBackground(activity), "alpha", ArticleActivity.KEYS.getTitleBackground(activity).getAlpha(), 1F);
                if (alphaAnimator != null) {
                    // Duration scales with the alpha still to cover: from alpha 0.25 the fade-in
                    // takes 400 * 0.75 = 300 ms, and from alpha 1 it takes 0 ms.
                    ObjectAnimator animator = alphaAnimator.setDuration(((long) (400 * (1 - ArticleActivity.KEYS.getTitleBackground(activity).getAlpha()))));
                    if (animator != null) animator.start();
                }
                if (ArticleActivity.KEYS.getTitleBackground(activity) != null){
                    ArticleActivity.KEYS.getTitleBackground(activity).setTag(">");
                }
            }
        }
        // A distance exactly equal to 61dp matches neither branch, so the background stays as it
        // is.
        if (scrollDistance < ScreenUtils.dpToPx(61.0F)) {
            View titleBackground = ArticleActivity.KEYS.getTitleBackground(activity);
            Object tag;
            String currentTag = titleBackground != null && (tag = titleBackground.getTag()) != null ? tag.toString() : null;
            if (!StringsKt.equals(currentTag, "<", false)) {
                if (alphaAnimator != null) alphaAnimator.cancel();
                alphaAnimator = ObjectAnimator.ofFloat(ArticleActivity.KEYS.getTitleBackground(activity), "alpha", ArticleActivity.KEYS.getTitleBackground(activity).getAlpha(), 0F);
                if (alphaAnimator != null) {
                    // Fade-out time scales with the current alpha: from 0.25 it takes 400 * 0.25 =
                    // 100 ms.
                    ObjectAnimator animator = alphaAnimator.setDuration(((long) (400 * ArticleActivity.KEYS.getTitleBackground(activity).getAlpha())));
                    if (animator != null) animator.start();
                }
                if (ArticleActivity.KEYS.getTitleBackground(activity) != null){
                    ArticleActivity.KEYS.getTitleBackground(activity).setTag("<");
                }
            }
        }
    }
}
