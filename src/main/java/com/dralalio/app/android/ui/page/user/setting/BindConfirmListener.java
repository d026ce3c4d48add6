/*
 * Dialog action for BindPhoneActivity's user dialog: it closes that dialog, shows the SMS dialog,
 * and then asks UserController to merge the data of fromUserId into the logged-in user.
 */
package com.dralalio.app.android.ui.page.user.setting;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.CustomDialogListener;

class BindConfirmListener implements CustomDialogListener {

	final BindPhoneActivity activity;
	
	BindConfirmListener(BindPhoneActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onDialogAction(CustomDialog dialog) {
        activity.userDialog.dismiss();
        // The SMS dialog is shown before the merge request starts, and the reply goes to
        // getLoginCallback. Integer.parseInt throws if AppContext.userId is not a decimal integer.
        activity.showSmsDialog();
        
        // 合并数据
        
        UserController.getInstance(AppContext.baseContext).mergeDataByUserId(activity.fromUserId, activity.extraInfo[2], Integer.parseInt(AppContext.userId), activity.getLoginCallback());
    }

}
