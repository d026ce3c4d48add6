/*
 * Sizes and loads the header background the first time the header is about to draw, when its
 * height is known.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.common.util.ScreenUtils;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CYZSUser user;
    final PersonalHeadView headView;

    PreDrawListener(PersonalHeadView view, CYZSUser user) {
        this.headView = view;
        this.user = user;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run once, and returning true lets the draw proceed. The
        // background height is the header height minus 10 dp: a 400 px header where 10 dp is 30 px
        // gives 370 px.
        headView.getViewTreeObserver().removeOnPreDrawListener(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headView.backgroundView.getLayoutParams();
        params.height = headView.getHeight() - ScreenUtils.dpToPx(10.0F);
        headView.backgroundView.setLayoutParams(params);
        headView.loadBackground(user.userAvatarBackgroundUrl);
        return true;
    }
}
