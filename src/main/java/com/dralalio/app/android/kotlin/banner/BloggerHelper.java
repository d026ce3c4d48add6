/*
 * Wires a scrollable view into the pull-down gesture and drives the navigation bar's cart icon
 * that shows it. bindView attaches a BloggerTouchListener, plus a StickyNavCallback when the view
 * is a StickyNavLayout; the listener then uses isAtTop and findHeader to decide whether a drag
 * belongs to the header, rotateIcon to turn the icon during the drag, and startRefresh to spin it
 * after release. stopRefresh undoes the spin and restores the icon.
 */
package com.dralalio.app.android.kotlin.banner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.dralalio.app.android.kotlin.custom.BloggerNavibarView;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.StickyNavLayout;
import com.dralalio.app.android.widget.StickyNavListener;

import kotlin.jvm.internal.Intrinsics;

public final class BloggerHelper {
    public static final void bindView(BloggerContainer container, BloggerScrollable scrollView) {
        Intrinsics.checkParameterIsNotNull(scrollView, "view");
        scrollView.addTouchListener((BloggerTouchCallback) (new BloggerTouchListener(container, scrollView)));
        // The progress callback is attached only when the view is a StickyNavLayout; any progress
        // report then marks the container as refreshing.
        StickyNavLayout stickyNav = (StickyNavLayout) (scrollView instanceof StickyNavLayout ? scrollView : null);
        if (stickyNav != null) {
            stickyNav.setStickyNavListener((StickyNavListener) (new StickyNavCallback(container)));
        }

    }

    public static final boolean isAtTop(BloggerContainer $receiver, BloggerScrollable scrollView) {
        return isViewAtTop($receiver, scrollView);
    }

    private static final boolean isViewAtTop(BloggerContainer $receiver, BloggerScrollable scrollView) {
        // A RecyclerView is at top only at scroll offset 0, a StickyNavLayout only at scroll 0;
        // any other view never counts, which turns the gesture off.
        return scrollView instanceof CYZSRecyclerView ? ((CYZSRecyclerView) scrollView).computeVerticalScrollOffset() == 0 : (scrollView instanceof StickyNavLayout ? ((StickyNavLayout) scrollView).getScrollY() == 0 : false);
    }

    public static final BloggerHeader findHeader(BloggerContainer $receiver, BloggerScrollable scrollView) {
        return findHeaderView($receiver, scrollView);
    }

    /**
     * The header is the view holder at layout position 0 of a CYZSRecyclerView, or the headerView
     * of a StickyNavLayout, and counts only if it implements BloggerHeader; otherwise null, which
     * makes the touch listener skip moves and releases.
     */
    private static final BloggerHeader findHeaderView(BloggerContainer $receiver, BloggerScrollable scrollView) {
        if (scrollView instanceof CYZSRecyclerView) {
            RecyclerView.ViewHolder holder = ((CYZSRecyclerView) scrollView).findViewHolderForLayoutPosition(0);
            return (BloggerHeader) (holder instanceof BloggerHeader ? holder : null);
        } else if (scrollView instanceof StickyNavLayout) {
            View headerView = ((StickyNavLayout) scrollView).headerView;
            return (BloggerHeader) (headerView instanceof BloggerHeader ? headerView : null);
        } else {
            return null;
        }
    }

    public static final void rotateIcon(BloggerContainer container, float diff) {
        applyRotation(container, diff);
    }

    /**
     * Puts the cart icon into state (true, false) and adds diff degrees to its current rotation,
     * so repeated calls accumulate; the listener passes 5 or -5 per move event.
     */
    private static final void applyRotation(BloggerContainer $receiver, float diff) {
        $receiver.getNavibarView().setCartState(true, false);
        View imageView = $receiver.getNavibarView().getCartImageView();
        imageView.setRotation(imageView.getRotation() + diff);
    }

    public static final void startRefresh(BloggerContainer container) {
        startRotation(container);
    }

    private static final void startRotation(BloggerContainer $receiver) {
        // Full turn about the icon's own centre.
        RotateAnimation ra = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // It runs until stopRefresh cancels it.
        ra.setRepeatCount(Animation.INFINITE);
        // One turn per 500 ms at constant speed because of the linear interpolator.
        ra.setDuration((long) 500);
        ra.setInterpolator((Interpolator) (new LinearInterpolator()));
        $receiver.getNavibarView().getCartImageView().startAnimation((Animation) ra);
    }

    public static final void stopRefresh(BloggerContainer container) {
        // Re-enables the cart, cancels any running spin, clears the rotation left by the drag and
        // restores the icon state.
        container.getNavibarView().setCartEnabled(true);
        Animation ra = container.getNavibarView().getCartImageView().getAnimation();
        if (ra != null) {
            ra.cancel();
        }

        container.getNavibarView().getCartImageView().setRotation(0.0F);
        // Both arguments fall back to the Kotlin default values
        container.getNavibarView().setCartState(false, true);
    }
}
