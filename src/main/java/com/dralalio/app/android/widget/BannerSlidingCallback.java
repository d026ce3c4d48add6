/*
 * Connects a banner module's sliding events to its adapter and its more link. Each state change is
 * passed to the adapter's load state. When the sliding view is hidden, the module's more link, if
 * not blank, is opened in the module view's context.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.adapter.BannerAdapter;
import com.dralalio.app.android.bean.CYZSBannerModule;
import com.dralalio.app.android.ui.page.main.home.bean.SlidingCallback;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.common.util.StringUtils;

class BannerSlidingCallback implements SlidingCallback {

    final BannerAdapter pageListener;
    final CYZSBannerModule module;
    final BannerModuleView moduleView;

    BannerSlidingCallback(BannerModuleView moduleView, BannerAdapter pageListener, CYZSBannerModule module) {
        this.moduleView = moduleView;
        this.pageListener = pageListener;
        this.module = module;
    }


    @Override
    public void onStateChanged(int state) {
        pageListener.updateLoadState(state);
    }

    @Override
    public void onHidden() {
        if (!StringUtils.isBlank(module.moreLink)) {
            DeepLinkRouter.openUri(module.moreLink, moduleView.getContext(), true);
        }
    }
}
