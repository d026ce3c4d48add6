/*
 * Opens one official user's link on a debounced tap and then tracks a "clickExpert" event with
 * that user's id. The user model is fixed when the listener is created, and taps are acted on only
 * while the tapped view is visible.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

class OfficialUserClickListener extends DebouncedClickListener {
    final OfficialAccountsItemVH officialAccountsItemVH;
    final DressManualModel.OfficialUserModel officialUserModel;

    OfficialUserClickListener(OfficialAccountsItemVH officialAccountsItemVH, DressManualModel.OfficialUserModel officialUserModel) {
        this.officialAccountsItemVH = officialAccountsItemVH;
        this.officialUserModel = officialUserModel;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A tapped view that is not VISIBLE does nothing, so neither the navigation nor the
        // tracking event happens.
        if (v.getVisibility() == View.VISIBLE) {

            DeepLinkRouter.openUri(officialUserModel.link, officialAccountsItemVH.mContext, true);

            // Builds a fresh map for each click that holds only the userId and passes it as the
            // event's extra parameters.
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("userId", officialUserModel.getUserId());
            EventStats.trackEventWithType("dressManual", "", "clickExpert", "", paramsMap);
        }
    }
}
