/*
 * Finishes a successful profile save on the UI thread. It calls broadcastChange with the saved
 * field's index, hides loading, shows a toast and sets MessageBoardActivity.isChatVisible.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SaveSuccessRunnable implements Runnable {
    final SaveInfoCallback parent;

    SaveSuccessRunnable(SaveInfoCallback saveInfoCallback) {
        this.parent = saveInfoCallback;
    }

    @Override
    public void run() {
        parent.activity.broadcastChange(parent.index);
        parent.activity.hideLoading();
        ImageLoadUtils.showToast("修改成功！");
        MessageBoardActivity.isChatVisible = true;
    }
}
