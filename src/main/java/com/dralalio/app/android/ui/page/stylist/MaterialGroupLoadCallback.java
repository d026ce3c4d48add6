/*
 * Receives the result of the material-group request on the work-creation page. Every outcome first
 * hides the loading indicator. Network, parse and server failures also show a toast and reveal the
 * error view, while other errors only hide loading. On success it adds a "最新" subgroup to each
 * group that has subgroups, creates the group dialog on first use and wires it to the work layout,
 * then swaps the activity's group list and tells the adapter.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.MaterialGroup;
import com.dralalio.app.android.bean.stylist.MaterialGroupList;
import com.dralalio.app.android.exception.ServerException;
import com.dralalio.app.android.callback.SimpleSubscriber;
import com.dralalio.app.android.ui.page.stylist.dialog.MaterialGroupDialog;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 加载的回调
 */
class MaterialGroupLoadCallback extends SimpleSubscriber<MaterialGroupList> {

    final StyListWorkCreateActivity activity;

    MaterialGroupLoadCallback(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }


    /**
     * 网络连接异常
     *
     * @param e
     */
    @Override
    public void onNetworkError(NetworkErrorException e) {

        activity.hideLoading();
        ImageLoadUtils.showResToast(R.string.network_not_connect);
        activity.errorView.setVisibility(View.VISIBLE);
    }

    /**
     * 内容解析异常
     */
    @Override
    public void onParseError() {
        activity.hideLoading();
        ImageLoadUtils.showResToast(R.string.network_not_connect);
        activity.errorView.setVisibility(View.VISIBLE);
    }


    /**
     * 获取数据成功但服务器返回错误
     *
     * @param e
     */
    @Override
    public void onServerError(ServerException e) {
        activity.hideLoading();

        // This assumes the server error has an analysis model with a non-null msg; an empty
        // message falls back to the generic network string.
        String msg = e.getAnalysisModel().msg.message;
        if (!TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(msg);
        } else {
            ImageLoadUtils.showResToast(R.string.network_not_connect);
        }

        activity.errorView.setVisibility(View.VISIBLE);
    }

    /**
     * 其它未能识别的异常
     *
     * @param throwable 异常
     */
    @Override
    public void onOtherError(Throwable throwable) {
        // Unrecognised errors show no toast and leave the error view as it is.
        activity.hideLoading();
    }

    /**
     * 默认的处理
     *
     * @param response 需要处理的事务
     */
    @Override
    public void onSuccess(MaterialGroupList response) {

        activity.hideLoading();

        // A null response changes nothing beyond hiding the loading indicator.
        if (response != null) {

            // 为非空的分组添加“最新”子分组
            for (MaterialGroup group : response.list) {
                // Groups with no subgroups get no extra entry, so their list stays empty.
                if (group.subGroups.isEmpty()) continue;
                MaterialGroup.MaterialSubGroup item = new MaterialGroup.MaterialSubGroup();
                item.name = "最新";
                item.subGroupId = "";
                // The added subgroup has an empty subGroupId and sits at index 0, ahead of the
                // server's subgroups.
                group.subGroups.add(0, item);
            }

            // 创建分组弹窗
            if (activity.progressDialog == null) {
                // The dialog is built only on the first successful load; later loads reuse it and
                // only pass it the new groups below.
                activity.progressDialog = new MaterialGroupDialog(activity, R.style.ShopkeeperCouponDialog);
                activity.progressDialog.setListener(activity.workLayout);
                // The dialog is seeded with the layout's current selection before the layout
                // receives it.
                activity.progressDialog.updateSelection(activity.workLayout.getSelection(), true);
                activity.workLayout.setGroupDialog(activity.progressDialog);
            }

            // The old size is read before clearing, so the removal covers exactly the shown rows.
            // For example, with 5 old groups and 3 new ones, the adapter gets remove(0, 5) and
            // then insert(0, 3).
            int oldSize = activity.materialGroups.size();
            activity.materialGroups.clear();
            activity.materialGroupAdapter.notifyItemRangeRemoved(0, oldSize);
            activity.materialGroups.addAll(response.list);
            // The dialog and the adapter share the same list instance.
            activity.progressDialog.setGroups(activity.materialGroups);
            activity.materialGroupAdapter.notifyItemRangeInserted(0, activity.materialGroups.size());
        }
    }
}
