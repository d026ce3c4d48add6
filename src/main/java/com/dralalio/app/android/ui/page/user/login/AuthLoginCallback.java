/*
 * Finishes an authorization for AuthLogin: for opType 3 it sets RESULT_OK with the authCode on the
 * activity, then closes whatever ActivityStack reports as the top activity.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.app.Activity;
import android.content.Intent;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.utils.AfterLoginListener;

class AuthLoginCallback implements AfterLoginListener{

    final AuthLogin activity;

    AuthLoginCallback(AuthLogin activity){
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(int authCode, int opType) {
        if (opType == 3) {
            Intent data = new Intent();
            data.putExtra("authCode", authCode);
            activity.setResult(Activity.RESULT_OK, data);
        }
        ActivityStack.getInstance().finishTopActivity();
    }

}
