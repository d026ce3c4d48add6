/*
 * Runs on the UI thread after a successful nickname change. It hides loading, shows a toast and
 * sets MessageBoardActivity.isChatVisible. It then ends the screen with RESULT_OK and the
 * "ret_name" extra.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.app.Activity;
import android.content.Intent;

import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SaveNameSuccessRunnable implements Runnable {
    final SaveNameCallback parent;
    final String name;

    SaveNameSuccessRunnable(SaveNameCallback saveNameCallback, String name) {
        this.parent = saveNameCallback;
        this.name = name;
    }

    @Override
    public void run() {
        parent.activity.hideLoading();
        ImageLoadUtils.showToast("修改成功！");
        MessageBoardActivity.isChatVisible = true;
        Intent intent = new Intent();
        intent.putExtra("ret_name", name);
        // The caller gets the name the server returned, not the typed
        // text.
        parent.activity.setResult(Activity.RESULT_OK, intent);
        // setResult comes before finish so that the result reaches the caller's onActivityResult.
        parent.activity.finish();
    }
}
