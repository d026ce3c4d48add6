/*
 * Holds what a delete needs (card, token, model, position) until the user confirms in the dialog
 * opened by showDeleteConfirm.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.common.util.StringUtils;

class DeleteConfirmCallback implements DialogClickListener {
    final ContentWorkItemView workItemView;
    final String token;
    final PersonalContentDetailModel model;
    final int position;

    DeleteConfirmCallback(ContentWorkItemView workItemView, String token, PersonalContentDetailModel model, int position) {
        this.workItemView = workItemView;
        this.token = token;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        // The subscription is stored on the item view so its detach can cancel it. The dialog is
        // then dismissed while the request keeps running, and DeleteCallback handles the reply.
        workItemView.deleteRequest = StylistApi.deleteWork(token, StringUtils.toPlainNumber(model.workId)).subscribe(new DeleteCallback(this));
        dialog.dismiss();
    }
}
