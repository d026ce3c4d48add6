/*
 * Turns touches on a scrollable view into the header pull: a downward drag at the top stretches
 * the header and turns the cart icon, and a release either springs back quietly or starts a
 * refresh. lastPoint holds the previous finger position between events, and the header is looked
 * up afresh on every event. Action codes 0, 1 and 2 are MotionEvent's down, up and move; other
 * actions leave state unchanged.
 */
package com.dralalio.app.android.kotlin.banner;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.dralalio.app.android.kotlin.custom.BloggerNavibarView;
import com.dralalio.common.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BloggerTouchListener implements BloggerTouchCallback {
    BloggerTouchListener(BloggerContainer container, BloggerScrollable scrollView) {
        this.container = container;
        this.scrollView = scrollView;
        this.lastPoint = new PointF();
    }

    @Override
    public void handleTouch(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        PointF curPoint = new PointF(event.getX(), event.getY());
        final BloggerHeader header = BloggerHelper.findHeader(this.container, this.scrollView);
        switch (event.getAction()) {
            case 0:
                this.lastPoint.set(curPoint);
                break;
            // On release at the top the header is released and interception ends; a stretch of at
            // least 20 dp over banner height marks a request and starts the spin, a smaller one
            // just restores the icon.
            case 1:
                if(container.getNavibarView().getCartEnabled() && header != null && BloggerHelper.isAtTop(container, scrollView)){
                    container.setRefreshing(false);
                    container.getNavibarView().getCartImageView().setRotation(0.0F);
                    header.performRelease();
                    scrollView.setIntercept(false);
                    if(header.getTopImageHeight() - header.getBannerHeight() < ScreenUtils.dpToPx(20.0F)) {
                        container.getNavibarView().setCartState(false, true);
                    } else {
                        header.setRequest(true);
                        BloggerHelper.startRefresh(container);
                    }
                }
                break;
            case 2:
                float multiple = 3.0F;
                // Finger movement is damped to a third: a 30 px drag between events stretches the
                // header by 10 px.
                float diff = (curPoint.y - this.lastPoint.y) / multiple;
                if (diff != 0.0F && container.getNavibarView().getCartEnabled() && header != null) {
                    // The view is taken over for any downward drag, or an upward one while the
                    // image is still taller than the banner; each such event turns the icon 5
                    // degrees whatever the distance.
                    if(BloggerHelper.isAtTop(container, scrollView) && (diff > 0.0F || diff < 0.0F && header.getTopImageHeight() > header.getBannerHeight())) {
                        scrollView.setIntercept(true);
                        float deltaAngle = diff > 0.0F?5.0F:-5.0F;
                        BloggerHelper.rotateIcon(container, deltaAngle);
                        header.changeTopImageHeight(diff);
                    } else if(BloggerHelper.isAtTop(container, scrollView)) {
                        container.getNavibarView().getCartImageView().setRotation(0.0F);
                        container.getNavibarView().setCartState(false, true);
                        header.performRelease();
                        scrollView.setIntercept(false);
                        container.setRefreshing(false);
                    } else {
                        container.getNavibarView().getCartImageView().setRotation(0.0F);
                    }
                }

                // Updated after every move event, even when diff is 0 or no header was found.
                this.lastPoint.set(curPoint);
        }
    }

    final BloggerContainer container;
    final BloggerScrollable scrollView;
    private final PointF lastPoint;
}
