/*
 * On a debounced tap, opens the accounts model's moreLink through DeepLinkRouter and then tracks a
 * "dressManual / expertList / clickNavi" event.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class OfficialAccountClickListener extends DebouncedClickListener {
    final OfficialAccountsItemVH officialAccountsItemVH;
    final DressManualModel.OfficialAccounts officialAccounts;

    OfficialAccountClickListener(OfficialAccountsItemVH officialAccountsItemVH, DressManualModel.OfficialAccounts officialAccounts) {
        this.officialAccountsItemVH = officialAccountsItemVH;
        this.officialAccounts = officialAccounts;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Uses the accounts model captured at construction rather than anything read from the
        // holder, so this listener keeps pointing at the model it was built with.
        DeepLinkRouter.openUri(officialAccounts.moreLink, officialAccountsItemVH.mContext, true);

        EventStats.trackEvent("dressManual", "expertList", "clickNavi");
    }
}
