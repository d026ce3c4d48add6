/*
 * Subscriber for the material group request on the work-creation page that makes the publish
 * button visible again after network, JSON and API errors. Every path hides the loading indicator.
 * On success it adds a leading sub-group to each non-empty group, builds the picker dialog once,
 * and refills the shared materialGroups list with a full data-set refresh.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.MaterialGroup;
import com.dralalio.app.android.bean.stylist.MaterialGroup.MaterialSubGroup;
import com.dralalio.app.android.bean.stylist.MaterialGroupList;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.ui.page.stylist.dialog.MaterialPickerDialog;
import com.dralalio.app.android.utils.ImageLoadUtils;

class WorkCreateMaterialGroupErrorCallback extends SimpleSubscriber<MaterialGroupList> {
    final StyListWorkCreateActivity activity;

    WorkCreateMaterialGroupErrorCallback(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErrorException) {
        activity.hideLoading();
        ImageLoadUtils.showResToast(R.string.network_error_retry);
        // The button is restored on these three error paths only; onNext does not touch its
        // visibility.
        activity.publishButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onJsonError() {
        activity.hideLoading();
        ImageLoadUtils.showResToast(R.string.network_error_retry);
        activity.publishButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiError(AnalysisException analysisException) {
        activity.hideLoading();
        // An empty or null server message falls back to the generic retry text.
        String errorMsg = analysisException.getAnalysis().msg.message;
        if (!TextUtils.isEmpty(errorMsg)) {
            ImageLoadUtils.showToast(errorMsg);
        } else {
            ImageLoadUtils.showResToast(R.string.network_error_retry);
        }
        activity.publishButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOtherError(Throwable th) {
        activity.hideLoading();
    }

    @Override
    public void onNext(MaterialGroupList materialGroupList) {
        activity.hideLoading();
        if (materialGroupList != null) {
            for (MaterialGroup materialGroup : materialGroupList.list) {
                // An empty sub-group list stays empty; a list [A, B] becomes [new, A, B], with the
                // new entry carrying an empty subGroupId.
                if (!materialGroup.subGroups.isEmpty()) {
                    MaterialSubGroup materialSubGroup = new MaterialSubGroup();
                    materialSubGroup.name = "最新";
                    materialSubGroup.subGroupId = "";
                    materialGroup.subGroups.add(0, materialSubGroup);
                }
            }
            // The dialog is built on the first successful result and reused afterwards; it and the
            // work layout are wired to each other.
            if (activity.shareDialog == null) {
                activity.shareDialog = new MaterialPickerDialog(activity, R.style.NoBackGroundDialog);
                activity.shareDialog.setMaterialListener(activity.workLayout);
                activity.shareDialog.setFilterKey(activity.workLayout.getBackgroundMaterialId(), true);
                activity.workLayout.setCallback(activity.shareDialog);
            }
            // The list is cleared and refilled, then the adapter is told that the whole data set
            // changed.
            activity.materialGroups.clear();
            activity.materialGroups.addAll(materialGroupList.list);
            // The dialog receives the same list object the adapter shows, so both see the refilled
            // groups.
            activity.shareDialog.setGroups(activity.materialGroups);
            activity.materialAdapter.notifyDataSetChanged();
        }
    }
}
