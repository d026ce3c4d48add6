/*
 * Responds to a tap on one banner image. When the image has a link, it opens that link through the
 * deep-link router, records a custom banner click event, and sends a click statistic tagged with
 * the banner id and the image's advertisement id, whose result goes to BannerClickCallback.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 处理banner的点击响应事件
 *
 */

class BannerImageClickListener extends DebouncedClickListener {

    final BannerModuleView bannerView;

    final CYZSImage image;

    final Context context;

    final String bannerId;

    /**
     * bannerId tags both the custom event and the click statistic.
     */
    BannerImageClickListener(BannerModuleView bannerModuleView, CYZSImage cyzsImage, Context context, String bannerId) {
        bannerView = bannerModuleView;
        image = cyzsImage;
        this.context = context;
        this.bannerId = bannerId;
    }

    @Override
    public void onDebouncedClick(final View v) {
        // A null or empty link skips routing and both statistics, so taps on unlinked banners are
        // not counted.
        if(!TextUtils.isEmpty(image.link)) {

            //先进行路由的处理
            DeepLinkRouter.openUri(image.link, context, true);

            //自定义事件
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("id", bannerId);
            EventStats.trackEventWithType("first","config", "banner", "click", attributes);

            //点统计
            StatisticsController.getInstance(context)
                    .statClickWithSubType(169, bannerId,
                            image.advertisementId, new BannerClickCallback(this));
        }
    }
}
