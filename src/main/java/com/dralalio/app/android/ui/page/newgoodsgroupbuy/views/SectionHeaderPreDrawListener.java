/*
 * A one-shot pre-draw hook that, once the header's title has been measured, sets the header's
 * divider height to the title's measured height.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dralalio.app.android.utils.LogUtil;

class SectionHeaderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final NGGBSectionHeaderView sectionHeaderView;

    SectionHeaderPreDrawListener(NGGBSectionHeaderView sectionHeaderView) {
        this.sectionHeaderView = sectionHeaderView;
    }

    @Override
    public boolean onPreDraw() {
        LogUtil.debug("preDraw");
        // Removing itself first makes it run only once. The removal only matches if it was
        // registered on the title's observer.
        this.sectionHeaderView.titleText.getViewTreeObserver().removeOnPreDrawListener(this);
        // The cast needs the divider to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.sectionHeaderView.divider.getLayoutParams();
        layoutParams.height = this.sectionHeaderView.titleText.getMeasuredHeight();
        this.sectionHeaderView.divider.setLayoutParams(layoutParams);
        // Returning true lets this frame draw; the new height takes effect in the next layout
        // pass.
        return true;
    }
}
