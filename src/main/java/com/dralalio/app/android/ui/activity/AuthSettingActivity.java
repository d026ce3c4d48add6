/*
 * Shows whether the user's account is bound to each of three login platforms (types 1, 2 and 6)
 * and lets the user bind or unbind each one. On every resume, reportPageDuration recomputes the
 * three flags from AppContext.userInfo.oauthInfo, and updateBindViews then redraws each row and
 * gives it a listener. A bound row shows child 1, hides child 2 and gets an unbind listener. An
 * unbound row shows child 2, hides child 1 and gets a bind listener. Activity results are passed
 * to ActivityResultHelper so that an authorization started by openBindPage can finish.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.app.android.util.ActivityResultHelper;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class AuthSettingActivity extends BaseActivity {

    private boolean sinaBound = false;
    private boolean qqBound = false;
    private boolean mmBound = false;

    boolean loggedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_setting);
        // Runs after setContentView because it looks up the three row views.
        ensureDelegate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flags must be recomputed before the views are redrawn, so a change made on another
        // screen shows up on return.
        reportPageDuration();
        updateBindViews();
    }

    private ViewGroup sinaOauthView;
    private ViewGroup qqOauthView;
    private ViewGroup mmOauthView;

    private void ensureDelegate() {
        sinaOauthView = (ViewGroup) findViewById(R.id.sinaOauth);
        qqOauthView = (ViewGroup) findViewById(R.id.qqOauth);
        mmOauthView = (ViewGroup) findViewById(R.id.mm_Oauth);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the authorization flow started by
        // ActivityResultHelper.authorize receives its response.
        ActivityResultHelper.onActivityResult(requestCode, resultCode, data);
    }

    final void reportPageDuration() {
        // The flags are reset first so a platform that is no longer in oauthInfo shows as unbound.
        sinaBound = false;
        qqBound = false;
        mmBound = false;
        // With no user info every flag stays false and all three rows offer binding.
        if (AppContext.userInfo != null) {
            int size = AppContext.userInfo.oauthInfo.size();
            for (int i = 0; i < size; i++) {
                // Platform types: 1 Sina, 2 QQ, 6 MM
                switch (AppContext.userInfo.oauthInfo.keyAt(i)) {

                    case 1:
                        sinaBound = true;
                        break;

                    case 2:
                        qqBound = true;
                        break;

                    case 6:
                        mmBound = true;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    final void updateBindViews() {
        if (sinaBound) {
            // disableBoundView clears the row's listener, and the next line attaches the unbind
            // listener, so a bound row ends up with the unbind listener.
            disableBoundView(sinaOauthView);
            sinaOauthView.setOnClickListener(unbindListener(1));
        } else {
            sinaOauthView.getChildAt(1).setVisibility(View.GONE);
            sinaOauthView.getChildAt(2).setVisibility(View.VISIBLE);
            sinaOauthView.setOnClickListener(bindListener(1));
        }

        if (qqBound) {
            disableBoundView(qqOauthView);
            qqOauthView.setOnClickListener(unbindListener(2));
        } else {
            qqOauthView.getChildAt(1).setVisibility(View.GONE);
            qqOauthView.getChildAt(2).setVisibility(View.VISIBLE);
            qqOauthView.setOnClickListener(bindListener(2));
        }

        if (mmBound) {
            disableBoundView(mmOauthView);
            mmOauthView.setOnClickListener(unbindListener(6));
        } else {
            mmOauthView.getChildAt(1).setVisibility(View.GONE);
            mmOauthView.getChildAt(2).setVisibility(View.VISIBLE);
            mmOauthView.setOnClickListener(bindListener(6));
        }
    }

    /**
     * Each row must have at least three children: child 1 is shown when bound and child 2 when
     * not.
     */
    private void disableBoundView(ViewGroup view) {
        view.setOnClickListener(null);

        view.getChildAt(1).setVisibility(View.VISIBLE);
        view.getChildAt(2).setVisibility(View.GONE);
    }

    private ItemClickListener bindListener(final int type) {
        return new BindListener(this, type);
    }

    private ItemClickListener unbindListener(final int type) {
        return new UnbindListener(this, type);
    }

    /**
     * Shows a cancel/OK dialog; the confirm listener carries the platform type.
     */
    private void showUnbindConfirm(final int type) {
        ImageLoadUtils.createDialogResIdsShort(this, R.string.unbind_or_not, null, R.string.cancel,
                R.string.ok, null, new UnbindConfirmListener(this, type));
    }

    /**
     * Refreshes the user info and lets UnbindCallback, which holds the platform type, act on the
     * result.
     */
    final void unbindPlatform(int type) {
        dataController.refreshUserInfo(new UnbindCallback(this, type));
    }

    /**
     * A bound platform opens MySettingModPwdActivity with the flag true and the type. An unbound
     * one starts authorization, whose result comes back through onActivityResult.
     */
    private void openBindPage(int type, boolean bound) {
        if (bound) {
            MySettingModPwdActivity.start(this, true, type);
        } else {
            ActivityResultHelper.authorize(this, type);
        }
    }

}
