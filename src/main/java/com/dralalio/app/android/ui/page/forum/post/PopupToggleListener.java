/*
 * Toggles the album dropdown when the title is tapped, keeping the title arrow in step with
 * whether the popup is showing.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.common.util.ScreenUtils;

class PopupToggleListener extends DebouncedClickListener {

    final AlbumListUpdateRunnable parent;

    PopupToggleListener(AlbumListUpdateRunnable albumListUpdateRunnable) {
        parent = albumListUpdateRunnable;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Does nothing while albumPopup is null.
        if (parent.loader.chooser.albumPopup != null) {
            if (parent.loader.chooser.albumPopup.isShowing()) {
                parent.loader.chooser.setTitleArrow(true);
                parent.loader.chooser.albumPopup.dismiss();
            } else {
                parent.loader.chooser.setTitleArrow(false);
                // Shown through VdsAgent.showAsDropDown, the GrowingIO wrapper, anchored to
                // rootView with a y offset of minus 2 dp, so the popup sits 2 dp higher than
                // directly below the anchor.
                VdsAgent.showAsDropDown(
                        parent.loader.chooser.albumPopup,
                        parent.loader.chooser.rootView,
                        0,
                        -ScreenUtils.dpToPx(2.0F));
            }
        }
    }
}
