/*
 * Receives the outcome of one advertisement-count request started by AdvertisementCallback: onData
 * gets the parsed CYZSModel, onFailure gets an error code and message, and the creating callback
 * is kept in parent.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.subscriber.ModelSubscriber;

/**
 * 广告数量请求的结果，未使用
 */

class AdvertisementSubscriber extends ModelSubscriber<CYZSModel> {

    final AdvertisementCallback parent;

    AdvertisementSubscriber(AdvertisementCallback cl) {
        this.parent = cl;
    }

    @Override
    public void onFailure(String code, String msg) {

    }

    @Override
    public void onData(CYZSModel model) {


    }

}
