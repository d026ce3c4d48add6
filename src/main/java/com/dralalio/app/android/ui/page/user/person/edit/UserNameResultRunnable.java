/*
 * Finishes a successful nickname save on the UI thread: it hides the loading indicator, shows a
 * success toast and sets MessageBoardActivity.chatActive, then closes the activity.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.app.Activity;
import android.content.Intent;

import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

class UserNameResultRunnable implements Runnable {

    final UserNameSaveCallback callback;
    final String nickname;

    UserNameResultRunnable(UserNameSaveCallback callback, String nickname) {
        this.callback = callback;
        this.nickname = nickname;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        ImageLoadUtils.showToast("修改成功！");
        MessageBoardActivity.chatActive = true;
        Intent data = new Intent();
        // The caller reads the saved nickname from the "ret_name" extra when the result code is
        // RESULT_OK.
        data.putExtra("ret_name", nickname);
        callback.activity.setResult(Activity.RESULT_OK, data);
        // setResult must run before finish so that the result reaches the caller.
        callback.activity.finish();
    }
}
