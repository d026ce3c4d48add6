/*
 * Receives one page of materials for the picker and keeps the group position and group type that
 * were current when loadMaterials sent the request. Every outcome hides the loading view and
 * clears picker.loading so that the next request can go out. Error paths show the empty view only
 * when the failed page was the first. onNext discards replies for a group that is no longer
 * selected, replaces the grid on page 1 or appends on later pages, and only then advances
 * picker.page, so a failed page is requested again on retry.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.Material;
import com.dralalio.app.android.bean.stylist.MaterialList;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

class MaterialListCallback extends SimpleSubscriber<MaterialList> {

    final MaterialPickerDialog picker;
    /**
     * Group position at request time; compared with selectedGroup to detect stale replies.
     */
    final int requestGroup;
    /**
     * Group type at request time. It is written onto every returned material and decides whether
     * an empty first page still gets the placeholder.
     */
    final int requestType;

    MaterialListCallback(MaterialPickerDialog picker, int requestGroup, int requestType) {
        this.picker = picker;
        this.requestGroup = requestGroup;
        this.requestType = requestType;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        picker.hideLoading();

        picker.loading = false;

        ImageLoadUtils.showResToast(R.string.network_error);
        if (picker.page == 1) {
            picker.emptyView.setVisibility(View.VISIBLE);
        } else {
            picker.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onJsonError() {
        picker.hideLoading();

        picker.loading = false;

        ImageLoadUtils.showResToast(R.string.network_error);
        if (picker.page == 1) {
            picker.emptyView.setVisibility(View.VISIBLE);
        } else {
            picker.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onApiError(AnalysisException e) {
        picker.hideLoading();

        picker.loading = false;

        // Prefers the server's own message and falls back to the generic network error text when
        // it is empty.
        String message = e.getAnalysis().msg.message;
        if (!TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(message);
        } else {
            ImageLoadUtils.showResToast(R.string.network_error);
        }

        if (picker.page == 1) {
            picker.emptyView.setVisibility(View.VISIBLE);
        } else {
            picker.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other error paths, this one shows no toast.
     */
    @Override
    public void onOtherError(Throwable e) {
        picker.hideLoading();

        picker.loading = false;

        if (picker.page == 1) {
            picker.emptyView.setVisibility(View.VISIBLE);
        } else {
            picker.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNext(MaterialList materialList) {
        picker.hideLoading();
        picker.emptyView.setVisibility(View.GONE);

        // The user switched groups while this request was running, and selectGroup has already
        // swapped the grid. The reply is dropped and the page is not advanced.
        if (picker.selectedGroup != requestGroup) {
            picker.loading = false;
            return;
        }

        boolean isEmpty = materialList == null || materialList.list.isEmpty();
        if (isEmpty) {
            if (picker.page == 1) {
                picker.emptyView.setVisibility(View.VISIBLE);
            } else {
                // An empty later page marks the end, so later scroll and retry calls to
                // loadMaterials return at once.
                picker.noMoreData = true;
            }

            // Other group types stop here without advancing the page; type 1 goes on so that its
            // first page still shows the placeholder.
            if (requestType != 1) {
                picker.loading = false;
                return;
            }
            // A null body goes on as an empty list.
            if (materialList == null) {
                materialList = new MaterialList();
            }
        }

        // Tags each material with the type of the group it was fetched for.
        for (Material material : materialList.list) {
            material.groupType = requestType;
        }

        if (picker.page == 1) {
            picker.materialAdapter.clearItems();

            // Type 1 groups always start with the "no background" entry
            if (requestType == 1) {
                materialList.list.add(0, picker.placeholderMaterial);

                picker.emptyView.setVisibility(View.GONE);
            }

            picker.materialAdapter.addAllItems(materialList.list);
            picker.materialAdapter.notifyDataSetChanged();
            picker.materialList.scrollToPosition(0);
        } else {
            // Example: the adapter held 20 items and the reply has 20. After adding, the count is
            // 40, so rows 20 to 39 are announced as inserted.
            int addedCount = materialList.list.size();
            picker.materialAdapter.addAllItems(materialList.list);

            int oldCount = picker.materialAdapter.getItemCount();
            picker.materialAdapter.notifyItemRangeInserted(oldCount - addedCount, addedCount);
        }
        picker.page += 1;
        picker.loading = false;
    }
}
