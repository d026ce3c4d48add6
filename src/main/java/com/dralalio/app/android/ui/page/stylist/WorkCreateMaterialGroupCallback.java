/*
 * Subscriber for the material group request on the work-creation page. Every path hides the
 * loading indicator; network, JSON and API errors also show a toast. On success it prepends an
 * entry to each non-empty sub-group list, builds the material picker dialog on first use, and
 * refills the activity's shared materialGroups list with range-based adapter notices.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.MaterialGroup;
import com.dralalio.app.android.bean.stylist.MaterialGroup.MaterialSubGroup;
import com.dralalio.app.android.bean.stylist.MaterialGroupList;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.ui.page.stylist.dialog.MaterialPickerDialog;
import com.dralalio.app.android.utils.ImageLoadUtils;

class WorkCreateMaterialGroupCallback extends SimpleSubscriber<MaterialGroupList> {
    final StyListWorkCreateActivity activity;

    WorkCreateMaterialGroupCallback(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErrorException) {
        this.activity.hideLoading();
        ImageLoadUtils.showResToast(R.string.network_error_retry);
    }

    @Override
    public void onJsonError() {
        this.activity.hideLoading();
        ImageLoadUtils.showResToast(R.string.network_error_retry);
    }

    @Override
    public void onApiError(AnalysisException analysisException) {
        this.activity.hideLoading();
        // The server message is shown when non-empty; an empty or null message falls back to the
        // generic retry text.
        String errorMsg = analysisException.getAnalysis().msg.message;
        if (!TextUtils.isEmpty(errorMsg)) {
            ImageLoadUtils.showToast(errorMsg);
        } else {
            ImageLoadUtils.showResToast(R.string.network_error_retry);
        }
    }

    @Override
    public void onOtherError(Throwable th) {
        this.activity.hideLoading();
    }

    @Override
    public void onNext(MaterialGroupList materialGroupList) {
        this.activity.hideLoading();
        if (materialGroupList != null) {
            for (MaterialGroup materialGroup : materialGroupList.list) {
                // Only non-empty lists get the extra entry at index 0, e.g. sub-groups [A, B]
                // become [new, A, B], while an empty list stays empty.
                if (!materialGroup.subGroups.isEmpty()) {
                    MaterialSubGroup materialSubGroup = new MaterialSubGroup();
                    materialSubGroup.name = "最新";
                    materialSubGroup.subGroupId = "";
                    materialGroup.subGroups.add(0, materialSubGroup);
                }
            }
            // Built once and reused; the dialog and the work layout are registered as each other's
            // listener and callback.
            if (this.activity.shareDialog == null) {
                this.activity.shareDialog = new MaterialPickerDialog(this.activity, R.style.NoBackGroundDialog);
                this.activity.shareDialog.setMaterialListener(this.activity.workLayout);
                this.activity.shareDialog.setFilterKey(this.activity.workLayout.getBackgroundMaterialId(), true);
                this.activity.workLayout.setCallback(this.activity.shareDialog);
            }
            // The old size is read before clear() so the removal notice covers the old rows; e.g.
            // 5 old and 3 new groups give a removal of positions 0 to 4, then an insertion of 0 to
            // 2.
            int oldSize = this.activity.materialGroups.size();
            this.activity.materialGroups.clear();
            this.activity.materialAdapter.notifyItemRangeRemoved(0, oldSize);
            this.activity.materialGroups.addAll(materialGroupList.list);
            this.activity.shareDialog.setGroups(this.activity.materialGroups);
            this.activity.materialAdapter.notifyItemRangeInserted(0, this.activity.materialGroups.size());
        }
    }
}
