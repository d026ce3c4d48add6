/*
 * Receives the result of the store header request and pushes it to both ICYViewPagerFragment and
 * its host ICYActivity, then ends the refresh and loading states.
 */
package com.dralalio.app.android.ui.page.icy.home;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.ui.page.icy.home.bean.ICYHomeTopModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ICYTopModelCallback extends ModelSubscriber {
    final ICYViewPagerFragment fragment;

    ICYTopModelCallback(ICYViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(CYZSModel data) {
        handleTopModel((ICYHomeTopModel) data);
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        ImageLoadUtils.showToast(errorCode);
        // Failure passes state 1 where success passes 0. Both paths finish the refresh and hide
        // loading.
        fragment.setState(1);
        fragment.finishRefresh();
        fragment.activity.hideLoading();
    }

    public void handleTopModel(ICYHomeTopModel topModel) {
        fragment.bindTopModel(topModel);
        // Runs after the fragment has bound the model and before the activity does, so the
        // starting tab is chosen once the first data has arrived.
        fragment.selectPendingTab();
        ((ICYActivity)fragment.activity).bindTopModel(topModel);
        fragment.setState(0);
        fragment.finishRefresh();
        fragment.activity.hideLoading();
    }
}
