/*
 * Handles a tap on the guest-mode header card: it logs a login banner click, opens the
 * login/register screen with a register-way extra, and then sets a global form flag.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.ui.activity.LoginRegistActivity;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.common.util.IntentUtils;

import java.util.HashMap;

class AnonymousLoginClickListener implements View.OnClickListener {
    final FollowAnoymouseUserVH vh;

    AnonymousLoginClickListener(FollowAnoymouseUserVH holder) {
        vh = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "login");
        EventStats.trackEventWithType("pfeedfollowed", "", "banner", "click", map);
        // The holder's context is cast to BaseActivity, so the holder must be built with an
        // activity context or this throws ClassCastException.
        IntentUtils.startActivity(
                (BaseActivity)vh.mContext,
                LoginRegistActivity.class,
                new String[]{"Register_Way"},
                new String[]{"HomePageFocus"});
        // AppContext.nForm is a static field, so this value stays set after the tap until other
        // code changes it.
        AppContext.nForm = 2;
    }
}
