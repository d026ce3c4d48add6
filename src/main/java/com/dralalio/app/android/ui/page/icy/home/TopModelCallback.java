/*
 * Receives the top-model load result for ICYHomeFragment and updates the fragment and its
 * ICYActivity on success or on error.
 */
package com.dralalio.app.android.ui.page.icy.home;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.callback.ModelCallback;
import com.dralalio.app.android.ui.page.icy.home.bean.ICYHomeTopModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

class TopModelCallback extends ModelCallback {
    final ICYHomeFragment fragment;

    TopModelCallback(ICYHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(CYZSModel model) {
        // The cast relies on the response being an ICYHomeTopModel, which is the class passed to
        // getInfo.
        onTopModelLoaded((ICYHomeTopModel) model);
    }

    @Override
    public void showError(String errorMsg, String errorDetail) {
        ImageLoadUtils.showToast(errorMsg);
        // The error path sets load state 1 and the success path sets 0. Both stop the refresh and
        // hide the loading started in loadData.
        fragment.setLoadState(1);
        fragment.stopRefresh();
        fragment.activity.hideLoading();
    }

    public void onTopModelLoaded(ICYHomeTopModel model) {
        // The model is bound before selectPendingTab runs. The activity cast requires an
        // ICYActivity host.
        fragment.bindTopModel(model);
        fragment.selectPendingTab();
        ((ICYActivity)fragment.activity).showTopModel(model);
        fragment.setLoadState(0);
        fragment.stopRefresh();
        fragment.activity.hideLoading();
    }
}
