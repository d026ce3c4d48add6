/*
 * Shows which of three external login platforms are linked to the current account and routes taps
 * on each row to a flow for it. loadBindState rebuilds three flags from the user's oauthInfo keys,
 * and updateViews turns each flag into row visibility and a click listener. onResume runs both in
 * that order, so the rows are rebuilt whenever the page returns to the foreground. Results from
 * activities started by LoginHelper's flows are forwarded to it in onActivityResult.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LoginHelper;

public class AuthSettingActivity extends BaseActivity {
    private ViewGroup firstAuthView;
    private boolean firstBound = false;
    private ViewGroup secondAuthView;
    private boolean secondBound = false;
    private ViewGroup thirdAuthView;
    private boolean thirdBound = false;
    boolean enabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_manager);
        findViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBindState();
        updateViews();
    }

    private void findViews() {
        firstAuthView = (ViewGroup) findViewById(R.id.setting_auth_wechat);
        secondAuthView = (ViewGroup) findViewById(R.id.setting_auth_weibo);
        thirdAuthView = (ViewGroup) findViewById(R.id.setting_auth_qq);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    final void loadBindState() {
        // The flags are cleared first so that a platform removed since the last resume shows as
        // unlinked. With no logged-in user all three stay false.
        firstBound = false;
        secondBound = false;
        thirdBound = false;
        if (AppContext.user != null) {
            int bindPlatformSize = AppContext.user.oauthInfo.size();
            for (int i = 0; i < bindPlatformSize; i++) {
                // Only keys 1, 2 and 6 matter, mapping to the first, second and third row; any
                // other key is ignored.
                switch (AppContext.user.oauthInfo.keyAt(i)) {
                    case 1:
                        firstBound = true;
                        break;
                    case 2:
                        secondBound = true;
                        break;
                    case 6:
                        thirdBound = true;
                        break;
                }
            }
        }
    }

    /**
     * Each row needs at least three children: child 1 shows when linked and child 2 when not.
     * Linked rows take the listener from getBindListener and unlinked rows the one from
     * getUnbindListener, each with the same type number its flag came from.
     */
    final void updateViews() {
        if (firstBound) {
            // setBoundStyle clears the click listener, and the next line installs the new one.
            setBoundStyle(firstAuthView);
            firstAuthView.setOnClickListener(getBindListener(1));
        } else {
            firstAuthView.getChildAt(1).setVisibility(View.GONE);
            firstAuthView.getChildAt(2).setVisibility(View.VISIBLE);
            firstAuthView.setOnClickListener(getUnbindListener(1));
        }
        if (secondBound) {
            setBoundStyle(secondAuthView);
            secondAuthView.setOnClickListener(getBindListener(2));
        } else {
            secondAuthView.getChildAt(1).setVisibility(View.GONE);
            secondAuthView.getChildAt(2).setVisibility(View.VISIBLE);
            secondAuthView.setOnClickListener(getUnbindListener(2));
        }
        if (thirdBound) {
            setBoundStyle(thirdAuthView);
            thirdAuthView.setOnClickListener(getBindListener(6));
        } else {
            thirdAuthView.getChildAt(1).setVisibility(View.GONE);
            thirdAuthView.getChildAt(2).setVisibility(View.VISIBLE);
            thirdAuthView.setOnClickListener(getUnbindListener(6));
        }
    }

    private void setBoundStyle(ViewGroup viewGroup) {
        viewGroup.setOnClickListener(null);
        viewGroup.getChildAt(1).setVisibility(View.VISIBLE);
        viewGroup.getChildAt(2).setVisibility(View.GONE);
    }

    /**
     * A new listener is built on every updateViews call and replaces the previous one on the row.
     */
    private DebouncedClickListener getUnbindListener(int type) {
        return new AuthBindClickListener(this, type);
    }

    private DebouncedClickListener getBindListener(int type) {
        return new AuthUnbindClickListener(this, type);
    }

    void showUnbindDialog(int type) {
        // Only the confirm button carries an action, and its handler is given the type so it acts
        // on that platform.
        ImageLoadUtils.createDialogResIdsShort(this, R.string.dialog_unbind_ask, null, R.string.cancel, R.string.confirm, null, new AuthSettingDialogConfirm(this, type));
    }

    void unbindAccount(int type) {
        // The type travels inside the callback so the step after the password check knows which
        // platform it concerns.
        UserController.getInstance(this).checkNonPassword(new AuthSettingCheckCallback(this, type));
    }

    void openAuth(int type, boolean isBound) {
        // Linked platforms open MySettingModPwdActivity with true and the type; unlinked ones go
        // to LoginHelper.requestUserCheck.
        if (isBound) {
            MySettingModPwdActivity.start(this, true, type);
        } else {
            LoginHelper.requestUserCheck(this, type);
        }
    }
}
