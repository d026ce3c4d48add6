/*
 * Opens the group's banner link as a deep link in the adapter's context when the banner is tapped,
 * with taps arriving through onDebouncedClick from DebouncedClickListener.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class FashionBannerClickListener extends DebouncedClickListener{
    final FashionDetailAdapter host;
    final CYZSMediaGroup group;

    FashionBannerClickListener(FashionDetailAdapter host, CYZSMediaGroup group) {
        this.host = host;
        this.group = group;
    }

    @Override
    public void onDebouncedClick(View v) {
        // TextUtils.isEmpty treats null and "" alike, so a banner without a link ignores taps
        // instead of routing nothing.
        if (!TextUtils.isEmpty(group.banner.link)) {
            DeepLinkRouter.openUri(group.banner.link, host.context, true);
        }
    }
}
