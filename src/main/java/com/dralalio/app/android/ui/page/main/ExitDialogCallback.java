/*
 * Confirm action of the exit dialog: it clears the video cache, resets static state kept in
 * AppContext and on other pages (chat visibility, fashion web mode, gift flag, unread counts),
 * dismisses the dialog and then asks ActivityStack to exit the app from mainActivity.
 */
package com.dralalio.app.android.ui.page.main;

import android.content.Context;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.MessageNotifier;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.ui.page.fashion.home.HomeFashionFragment;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.videoplayer.GSYVideoManager;

class ExitDialogCallback implements DialogClickListener {
    final MainActivity mainActivity;

    ExitDialogCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(final CYZSAlertDialog dialog) {
        GSYVideoManager.clearAllDefaultCache(mainActivity);
        MessageBoardActivity.isChatVisible = true;
        AppContext.isNeedUpdateUserData = true;
        HomeFashionFragment.webMode = false;
        HomeFashionFragment.webUrl = "";
        AppContext.newGiftHadShow = false;
        // Stores 0 under the home_fashion_sp preference key, alongside clearing the fashion page's
        // web mode and URL just above.
        PrefsUtils.putLong("home_fashion_sp", 0L);

        dialog.dismiss();
        AppContext.unReadChatCount = 0;
        AppContext.unReadFeedbackCount = 0;
        AppContext.unReadFollowCount = 0;

        MessageNotifier.getInstance().resetShowState();
        // Assigned before exitApp runs, so trackType already reads appExit while the app closes.
        BaseActivity.trackType = "appExit";

        ActivityStack.getInstance().exitApp((Context) mainActivity);
    }
}
