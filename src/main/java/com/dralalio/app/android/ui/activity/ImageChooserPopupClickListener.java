/*
 * Opens or closes the chooser's album popup on a debounced click and flips the title arrow to
 * match. It reaches the chooser through the post-load and load runnables.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.common.util.ScreenUtils;

/**
 * Toggles the album popup when the album title is clicked.
 */
class ImageChooserPopupClickListener extends DebouncedClickListener {
    final ImageChooserPostLoadRunnable postLoadRunnable;

    ImageChooserPopupClickListener(ImageChooserPostLoadRunnable postLoadRunnable) {
        this.postLoadRunnable = postLoadRunnable;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Nothing happens until the popup has been created.
        if (postLoadRunnable.loadRunnable.chooser.albumPopup == null)
            return;
        if (postLoadRunnable.loadRunnable.chooser.albumPopup.isShowing()) {
            // updateArrowIcon(true) goes with dismissing the popup and false goes with showing it.
            postLoadRunnable.loadRunnable.chooser.updateArrowIcon(true);
            postLoadRunnable.loadRunnable.chooser.albumPopup.dismiss();
        } else {
            postLoadRunnable.loadRunnable.chooser.updateArrowIcon(false);
            PopupWindow window = postLoadRunnable.loadRunnable.chooser.albumPopup;
            View anchor = postLoadRunnable.loadRunnable.chooser.emptyView;
            // The popup drops below emptyView and is raised by 2 dp in pixels, so if the
            // conversion gives 4 px the y offset is -4.
            int dp2px = -ScreenUtils.dpToPx(2.0F);
            // In this branch the GrowingIO agent shows the popup. The other branch calls
            // showAsDropDown on the window directly.
            if (window instanceof PopupWindow) {
                VdsAgent.showAsDropDown(window, anchor, 0, dp2px);
            } else {
                window.showAsDropDown(anchor, 0, dp2px);
            }
        }
    }
}
