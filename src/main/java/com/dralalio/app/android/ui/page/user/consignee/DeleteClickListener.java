/*
 * Asks the user to confirm before the edited address is deleted; the dialog's confirm button hands
 * off to DeleteConfirmListener.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class DeleteClickListener extends DebouncedClickListener {

    final EditConsigneeActivity activity;

    DeleteClickListener(EditConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // An address with no id has never been saved, so tapping delete does nothing.
        if (!TextUtils.isEmpty(activity.shippingInfo.id)) {
            ImageLoadUtils.createDialogText(activity, "您确定删除此地址么？", "",
                    "取消", "确定", null, new DeleteConfirmListener(this));
        }
    }
}
