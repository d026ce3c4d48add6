/*
 * Click handler for a banner image. It reports the click to the analytics agent, opens the
 * banner's deep link if one is set, and then sends an ad-click statistics request with an
 * AdvertCallback.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.AdvertController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerClickListener implements View.OnClickListener {

    final CYZSImage image;
    final BannerAdapter adapter;


    BannerClickListener(BannerAdapter adapter, CYZSImage image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Runs first, before any navigation, so the click is recorded even when the link is empty.
        VdsAgent.onClick(this, v);
        //跳转
        if (!TextUtils.isEmpty(image.link)) {
            DeepLinkRouter.openUri(image.link, adapter.context, true);
        }
        //请求广告统计
        AdvertController controller = AdvertController.getInstance(AppContext.baseContext);
        // The statistics request runs even when the link is empty. The image's advertisementId and
        // a fixed code of 11 are passed along.
        controller.clickAdvert(image.advertisementId, 11, new AdvertCallback(this));
    }


}
