/*
 * Opens the owner's personal page when the avatar is tapped, then logs a click statistic that
 * depends on the kind of owner. Navigation always happens first. A weak-brand owner logs a series
 * event only when a series id can be read from the avatar link; every other owner logs two fixed
 * events.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailOwnerInfoModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

class OwnerAvatarClickListener extends DebouncedClickListener {

    final GoodsDetailOwnerLay owner;
    final GoodsDetailOwnerInfoModel model;
    final String sourceTag;

    OwnerAvatarClickListener(GoodsDetailOwnerLay owner, GoodsDetailOwnerInfoModel model, String sourceTag) {
        this.owner = owner;
        this.model = model;
        this.sourceTag = sourceTag;
    }

    @Override
    public void onDebouncedClick(View v) {
        ProfileNavigator.openPersonalPage(owner.context, model.avatarLink, model.getUserId(), 0, false, model.userType);
        if (model.isWeakBrand()) {
            // Both the link and the extracted seriesId must be non-empty, so a weak brand without
            // a usable link logs nothing.
            if (!TextUtils.isEmpty(model.avatarLink)) {
                // The series id is read as a parameter of the avatar link; sourceTag is passed
                // through as the event's extra value.
                String seriesId = DeepLinkRouter.getUriParam(model.avatarLink, 135, "seriesId");
                if(!TextUtils.isEmpty(seriesId)) {
                    StatisticsController.getInstance(AppContext.baseContext).statClickDefault(243, seriesId, sourceTag);
                }
            }
        } else {
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "4", "");
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(217, "10", "");
        }
    }
}
