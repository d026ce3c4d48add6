/*
 * Opens or closes the category popup when the title label is tapped, flipping the title arrow to
 * match. Before the categories have loaded the popup is null, so taps do nothing.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.common.util.ScreenUtils;

class CategoryPopupToggleListener extends DebouncedClickListener {

    final AllGoodsActivity activity;

    CategoryPopupToggleListener(AllGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (activity.categoryPopup == null) {
            return;
        }

        if (activity.categoryPopup.isShowing()) {
            // The arrow goes back to pointing down as the popup closes.
            activity.updateTitleArrow(true);
            activity.categoryPopup.dismiss();
        } else {
            // The arrow points up while the popup is open.
            activity.updateTitleArrow(false);

            PopupWindow popupWindow = activity.categoryPopup;
            View anchor = activity.popupAnchor;
            int xOff = 0;
            // The popup drops below popupAnchor, shifted up by dpToPx(2) so it overlaps the
            // anchor's bottom edge.
            int yOff = -ScreenUtils.dpToPx(2.0F);
            if (!(popupWindow instanceof PopupWindow)) {
                popupWindow.showAsDropDown(anchor, xOff, yOff);
            } else {
                VdsAgent.showAsDropDown(popupWindow, anchor, xOff, yOff);
            }
        }
    }
}
