/*
 * Toggles the activity's category popup below the given layout. A showing popup is dismissed with
 * the arrow set one way; a hidden one is shown as a drop-down with the arrow set the other way.
 * Nothing happens until the popup exists.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.common.util.ScreenUtils;

/**
 * type: 分类列表弹出/关闭监听器
 */
class PopupToggleListener extends DebouncedClickListener {

    final ShopKeeperBroadcastActivity activity;
    final RelativeLayout layout;

    PopupToggleListener(ShopKeeperBroadcastActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.categoryPopup != null) {
            if (activity.categoryPopup.isShowing()) {
                activity.updateCategoryArrow(true);
                activity.categoryPopup.dismiss();
            } else {
                activity.updateCategoryArrow(false);
                PopupWindow window = activity.categoryPopup;
                RelativeLayout anchor = layout;
                // The negative offset moves the popup up by 2 dp from the anchor's bottom edge.
                int offsetY = -ScreenUtils.dpToPx(2.0F);
                // Showing goes through the analytics agent's showAsDropDown, with the same anchor
                // and offsets as the window's own method.
                if (window instanceof PopupWindow) {
                    VdsAgent.showAsDropDown(window, anchor, 0, offsetY);
                } else {
                    window.showAsDropDown(anchor, 0, offsetY);
                }
            }
        }
    }

}
