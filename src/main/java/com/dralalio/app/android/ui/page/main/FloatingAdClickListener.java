/*
 * Click handler for the floating advertisement that opens the ad image's link and then records a
 * click statistic for that ad.
 */
package com.dralalio.app.android.ui.page.main;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.FloatingAdvertisement;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 浮动广告点击事件监听器
 */
class FloatingAdClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    FloatingAdClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the VdsAgent instrumentation before any app logic.
        VdsAgent.onClick(this, v);
        // With no ad or no image the click does nothing at all. The statistic's last argument is
        // initialTab plus one, so a click while the first tab (index 0) is current is sent as "1".
        if (FloatingAdvertisement.advertise != null && FloatingAdvertisement.advertise.image != null) {
            DeepLinkRouter.openUri(FloatingAdvertisement.advertise.image.link, mainActivity, true);
            // 记录浮动广告点击量
            StatisticsController
                    .getInstance(mainActivity)
                    .statClickDefault(268,
                            String.valueOf(FloatingAdvertisement.advertise.advertisementId),
                            String.valueOf(mainActivity.initialTab + 1)
                    );
        }
    }
}
