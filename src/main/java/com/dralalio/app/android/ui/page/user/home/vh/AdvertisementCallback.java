/*
 * Bridges a string ResultCallback to an Rx request: each result string starts an
 * advertisement-count call whose parsed CYZSModel goes to an AdvertisementSubscriber built around
 * this callback.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.api.MenuApi;
import com.dralalio.app.android.listener.ResultCallback;

/**
 * 改造Callback，转换成需要使用的model
 */

class AdvertisementCallback implements ResultCallback<String> {

    final MyAdvertisementVH holder;

    AdvertisementCallback(MyAdvertisementVH vh) {
        this.holder = vh;
    }

    @Override
    public void onResult(String result) {
        // A new subscriber is made for every result, so each result string starts its own request.
        MenuApi.getCalculatorMyAdvertiseCount(result, CYZSModel.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AdvertisementSubscriber(this));
    }


}
