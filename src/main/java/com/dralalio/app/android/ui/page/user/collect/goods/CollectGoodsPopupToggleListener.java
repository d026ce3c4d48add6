/*
 * Toggles the category popup under the fragment's filter view and keeps the arrow indicator in
 * step: setArrowState(true) when the popup closes and false when it opens. Clicks made before the
 * popup has been built do nothing.
 */
package com.dralalio.app.android.ui.page.user.collect.goods;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.common.util.ScreenUtils;

/**
 * 设置Popup Window是否显示的onclick listener
 */
class CollectGoodsPopupToggleListener implements View.OnClickListener {
    final CollectGoodsFragment fragment;

    CollectGoodsPopupToggleListener(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (fragment.categoryPopup != null) {
            if (fragment.categoryPopup.isShowing()) {
                fragment.setArrowState(true);
                fragment.categoryPopup.dismiss();
            } else {
                fragment.setArrowState(false);
                PopupWindow popup = fragment.categoryPopup;
                View anchor = fragment.filterView;
                // Shifts the popup up by 2 dp, converted to pixels, so it sits slightly over the
                // bottom edge of the anchor.
                int yOffset = -ScreenUtils.dpToPx(2.0F);
                if (!(popup instanceof PopupWindow)) {
                    popup.showAsDropDown(anchor, 0, yOffset);
                } else {
                    VdsAgent.showAsDropDown(popup, anchor, 0, yOffset);
                }
            }
        }
    }
}
