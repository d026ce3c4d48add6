/*
 * One-shot pre-draw hook that, once the head view is measured, sizes the background image to the
 * head's height less 10 dp and then loads the user's background.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.common.util.ScreenUtils;

/**
 * 绘制前调整背景图高度并加载背景
 */
class HeaderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final PersonalHeadView headView;
    final CYZSUser user;

    HeaderPreDrawListener(PersonalHeadView headView, CYZSUser user) {
        this.headView = headView;
        this.user = user;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so it runs only once; otherwise every redraw would resize and reload.
        headView.getViewTreeObserver().removeOnPreDrawListener(this);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headView.backgroundView.getLayoutParams();
        // The layout params must be FrameLayout.LayoutParams or the cast throws. Example: a 300 px
        // head at 3x density gives 300 - 30 = 270 px.
        params.height = headView.getHeight() - ScreenUtils.dpToPx(10.0F);
        headView.backgroundView.setLayoutParams(params);

        headView.loadBackground(user.userAvatarBackgroundUrl);
        return true;
    }
}
