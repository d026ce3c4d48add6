/*
 * Just before drawing, copies the title view's measured height onto the header view's layout
 * params, so the header takes the same height as the title.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class SectionTagPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final WorkDetailSectionTagView sectionTagView;

    SectionTagPreDrawListener(WorkDetailSectionTagView sectionTagView) {
        this.sectionTagView = sectionTagView;
    }

    @Override
    public boolean onPreDraw() {
        // Unregisters itself first, so the resize runs on one pre-draw pass only.
        sectionTagView.titleView.getViewTreeObserver().removeOnPreDrawListener(this);
        LinearLayout.LayoutParams headerlayoutParams = (LinearLayout.LayoutParams) sectionTagView.headerView.getLayoutParams();
        headerlayoutParams.height = sectionTagView.titleView.getMeasuredHeight();
        sectionTagView.headerView.setLayoutParams(headerlayoutParams);
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
