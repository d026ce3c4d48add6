/*
 * Handles a click on an expert row. It opens the user's link through DeepLinkRouter with the
 * holder's context, then records a clickExpert event under expertList with the user id. It has the
 * same shape as the thread listener but uses the user model.
 */
package com.dralalio.app.android.ui.page.fashion.official.account.viewholder;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.fashion.official.account.bean.OfficialAccountAdapterModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述： 专家列表点击事件
 */
class UserClickListener extends DebouncedClickListener {
    final OfficialAccountUserVH userVH;
    final OfficialAccountAdapterModel.OfficialAccountUserModel model;

    UserClickListener(OfficialAccountUserVH vh, OfficialAccountAdapterModel.OfficialAccountUserModel model) {
        userVH = vh;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(model.link, userVH.mContext, true);
        // track
        Map<String, String> params = new HashMap<>();
        // The id comes from getUserId() on the model, not from a field.
        params.put("userId", model.getUserId());
        EventStats.trackEventWithType("expertList", "", "clickExpert", "", params);
    }
}
