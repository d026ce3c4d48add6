/*
 * Makes the section tag's divider as tall as its title text. This runs once, at the first pre-draw
 * pass after setTitleText has registered the listener.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final WorkDetailSectionTagView tagView;

    PreDrawListener(WorkDetailSectionTagView tagView) {
        this.tagView = tagView;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // The listener removes itself first, so each registration adjusts the divider only once.
        // Returning true lets the pending draw go ahead.
        this.tagView.titleText.getViewTreeObserver().removeOnPreDrawListener(this);
        // The measured height is final by pre-draw. The cast requires the divider's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.tagView.divider.getLayoutParams();
        layoutParams.height = this.tagView.titleText.getMeasuredHeight();
        this.tagView.divider.setLayoutParams(layoutParams);
        return true;
    }
}
