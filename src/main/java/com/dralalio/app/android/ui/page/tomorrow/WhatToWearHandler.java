/*
 * Drives the load flow of WhatToWearActivity by message code, writing straight into the activity's
 * fields and its dataAccessor. Codes 0 to 4, when they load, first configure the accessor, then
 * set pageMode to the code's own value and call loadRecommendData. Code 5 polls until a result or
 * the loaded flag exists, then shows the result or moves on. Codes 1 and 3 race: a location fix
 * (3) removes a pending timeout (1), and a timeout sets isScrollLocked so a later fix is ignored;
 * a saved city (0) also removes the timeout.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppSettings;

import java.lang.ref.WeakReference;

class WhatToWearHandler extends Handler {

    /**
     * Weak, so queued or delayed messages such as the one-second poll do not keep a finished
     * activity alive; once it is collected, every message is dropped.
     */
    private final WeakReference<WhatToWearActivity> activityRef;

    WhatToWearHandler(WhatToWearActivity activity) {
        activityRef = new WeakReference<WhatToWearActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        WhatToWearActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 0:
                    // A saved city choice takes precedence over location; TextUtils.isEmpty treats
                    // null and empty alike, so either one falls back to requestLocation.
                    activity.locationName = AppSettings.getInstance().getString("user_choose_city");

                    if (!TextUtils.isEmpty(activity.locationName)) {
                        // Drops any pending timeout so that it cannot start a second,
                        // coordinate-based load.
                        removeMessages(1);
                        activity.dataAccessor.setKeyword(activity.locationName);
                        activity.dataAccessor.setReady(true);
                        activity.pageMode = 0;
                        activity.loadRecommendData();
                    } else {
                        activity.requestLocation();
                    }
                    break;

                case 1:
                    //超时时停止继续定位
                    activity.isScrollLocked = true;
                    activity.stopLocationUpdates();

                    // 181 lies outside the valid coordinate range and marks an unset location
                    if (activity.longitude < 181 && activity.latitude < 181) {
                        // Skipped unless both values are below 181, and then the accessor keeps
                        // its earlier values; for example, longitude 121.5 with latitude 181
                        // leaves them untouched.
                        activity.dataAccessor.setImageSize((float) activity.longitude, (float) activity.latitude);
                    }
                    activity.dataAccessor.setReady(true);
                    activity.pageMode = 1;
                    activity.loadRecommendData();
                    break;

                case 2:
                    activity.dataAccessor.setFreeShipping(false);
                    activity.dataAccessor.setReady(false);
                    activity.pageMode = 2;
                    activity.loadRecommendData();
                    break;

                case 3:
                    // Only the first fix counts: the lock is set here after loading and also by
                    // the timeout, so any later code 3 does nothing.
                    if (!activity.isScrollLocked) {
                        //定位成功则去掉超时消息
                        removeMessages(1);
                        activity.dataAccessor.setImageSize((float) activity.longitude, (float) activity.latitude);
                        activity.dataAccessor.setReady(true);
                        activity.pageMode = 3;
                        activity.loadRecommendData();
                        activity.isScrollLocked = true;
                    }
                    break;

                case 4:
                    activity.dataAccessor.setImageSize(181f, 181f);        //清除使用上一次地理位置定位的数据
                    activity.dataAccessor.setKeyword(activity.locationName);
                    activity.dataAccessor.setUseDefault(true);
                    activity.dataAccessor.setFreeShipping(false);
                    activity.dataAccessor.setReady(true);
                    activity.playEntryAnimation = false;
                    activity.pageMode = 4;
                    activity.loadRecommendData();
                    break;

                case 5:
                    // Re-posts itself every 1000 ms while neither recommendDetail nor the loaded
                    // flag is set; once set, the loaded flag wins over a present detail.
                    if (activity.recommendDetail == null && !activity.isDataLoaded) {
                        activity.handler.sendEmptyMessageDelayed(5, 1000l);
                    } else {
                        if (activity.isDataLoaded) {
                            activity.playEntryAnimation = true;
                            activity.goBack(null);
                            break;
                        }

                        //不需要使用动画
                        activity.playEntryAnimation = false;
                        // Reached only with recommendDetail set. A later load with stateCode below
                        // 3 reuses the timeout path, which loads by coordinates: stateCode 2 with
                        // isFirstLoad false sends code 1, while stateCode 3 opens the completed
                        // page.
                        if (!activity.isFirstLoad && activity.stateCode < 3) {
                            activity.handler.sendEmptyMessage(1);
                        } else if (!activity.isFirstLoad) {
                            activity.openCompletedPage();
                        } else if (activity.recommendDetail != null) {
                            // On the first load: hide backView, reveal the content and the drawer,
                            // bind the detail and the goods, then slide in the bottom bar.
                            activity.backView.setVisibility(View.GONE);
                            activity.wearView.startPulse();
                            activity.contentLayout.setVisibility(View.VISIBLE);
                            activity.setDrawerEnabled(true);
                            activity.bindRecommendDetail(activity.recommendDetail,
                                    activity.suitImage,
                                    activity.cityIcon,
                                    activity.weatherLabel,
                                    activity.cityTextView,
                                    activity.temperatureView);
                            activity.bindGoods();
                            activity.bottomBar.startAnimation(activity.slideInAnimation);
                        }
                    }
                    break;
            }
        }
    }
}
