/*
 * Confirm handler for the delete dialog: on confirm it sends a delete request for the item's work
 * id under the given work type and subscribes a result callback that holds this object. The stored
 * position lets that callback report which row was removed.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogConfirmListener;
import com.dralalio.common.util.StringUtils;

/**
 * 删除内容二次确认
 * function: 发送删除请求
 */
class DeleteContentConfirm implements DialogConfirmListener {
    final ContentWorkItemView contentView;
    final String workType;
    final PersonalContentDetailModel model;
    final int position;

    DeleteContentConfirm(ContentWorkItemView contentView, String workType, PersonalContentDetailModel model, int position) {
        this.contentView = contentView;
        this.workType = workType;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onConfirm(CYZSAlertDialog dialog) {
        // workId goes through toPlainNumber before sending; the subscription is kept on the item
        // view's field so the view can reach it later.
        contentView.detachLikeSubscription = StylistApi
                .deleteWork(workType, StringUtils.toPlainNumber(model.workId))
                .subscribe(new DeleteResultCallback(this));

        // Dismissed right after subscribing, without waiting for the reply; the outcome is shown
        // by the callback.
        dialog.dismiss();
    }
}
