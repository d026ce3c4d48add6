/*
 * Handles taps on the owner avatar in the goods detail owner section. It opens the owner's
 * personal page, then records click statistics. Which events are sent depends on whether the model
 * is a weak brand.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailOwnerInfoModel;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

/**
 * 用户头像点击事件
 */
class GoodsDetailAvatarClickListener extends DebouncedClickListener {
    private final GoodsDetailOwnerLay lay;
    private final GoodsDetailOwnerInfoModel model;
    private final String linkParam;

    GoodsDetailAvatarClickListener(GoodsDetailOwnerLay lay, GoodsDetailOwnerInfoModel model, String linkParam) {
        this.lay = lay;
        this.model = model;
        this.linkParam = linkParam;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Navigation runs before any statistics. The page therefore opens even when the weak-brand
        // branch finds no seriesId and sends nothing.
        ProfileNavigator.openPersonalPage(lay.context, model.avatarLink, model.getUserId(), 0, false, model.userType);
        if (model.isWeakBrand()) {
            if (!TextUtils.isEmpty(model.avatarLink)) {
                // seriesId is read from the avatar link as a URI parameter, and 135 is passed
                // through as given. If the link lacks the parameter or its value is empty, no
                // event is recorded.
                String seriesId = DeepLinkRouter.getUriParam(model.avatarLink, 135, "seriesId");
                if (!TextUtils.isEmpty(seriesId)) {
                    // Weak-brand clicks report the seriesId together with the linkParam supplied
                    // at construction.
                    StatisticsController.getInstance(AppContext.baseContext).statClickDefault(243, seriesId, linkParam);
                }
            }
        } else {
            // All other owners report two fixed events with constant arguments, and linkParam is
            // not used.
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "4",
                                                                              "");
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(217, "10",
                                                                              "");
        }
    }
}
