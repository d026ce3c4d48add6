/*
 * Main-thread handler that drives BindPhoneActivity's resend countdown and reacts to the binding
 * result, switching on msg.what.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;

class BindPhoneHandler extends Handler {
	
	final BindPhoneActivity activity;

	BindPhoneHandler(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// What 1 is one countdown tick. It lowers activity.countdown, shows the new value on the
		// submit button and posts itself again one second later. At zero it posts what 2 instead.
		// Starting from 60, the labels run 59 down to 0 over 60 ticks, and what 2 follows on the
		// next tick.
		case 1:
            if (activity.countdown <= 0) {
                sendEmptyMessage(2);
            } else {
                activity.countdown--;
                activity.submitButton.setText(activity.resources.getString(R.string.user_resend, activity.countdown));
                sendEmptyMessageDelayed(1, 1000);
            }
			break;
		case 2:
            activity.setSendCodeEnabled(false);
			break;
		// What 3 is a successful bind. It marks the user as having a phone number, sets RESULT_OK,
		// and shows the user dialog with the username and avatar taken from the message bundle.
		case 3:
            activity.sendCodeView.setEnabled(true);
            AppContext.user.hadPhoneNumber = true;
            activity.setResult(Activity.RESULT_OK);

            Bundle bundle = msg.getData();
            String userName = bundle.getString("username");
            String loginAvatar = bundle.getString("avatar");
            activity.showUserDialog(userName, loginAvatar);
			break;
		// What 4 only re-enables the send-code view.
		case 4:
            activity.sendCodeView.setEnabled(true);
			break;
		}
	}
}
