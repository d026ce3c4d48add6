/*
 * Once the header has been laid out, resizes hostView so it fills the screen below the header.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;

class HeaderLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final PersonalPageActivity activity;
    final View hostView;

    HeaderLayoutListener(PersonalPageActivity activity, View hostView) {
        this.activity = activity;
        this.hostView = hostView;
    }

    /**
     * It has to be added to headView's ViewTreeObserver, because that is the observer it removes
     * itself from, so it runs for a single pre-draw.
     */
    @Override
    public boolean onPreDraw() {
        // 移除监听
        activity.headView.getViewTreeObserver().removeOnPreDrawListener(this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hostView.getLayoutParams();
        // Example: screen height 1920, status bar 60 and header 600 give 1380; the top margin then
        // puts hostView right under the header's bottom edge.
        layoutParams.height = AppContext.getScreenHeight() + ScreenUtils.getStatusBarHeight() - activity.headView.getHeight();
        layoutParams.topMargin = activity.headView.getBottom();
        hostView.setLayoutParams(layoutParams);
        // Returning true lets this frame draw.
        return true;
    }
}
