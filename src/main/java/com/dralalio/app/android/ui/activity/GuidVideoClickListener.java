/*
 * Routes the buttons of the guide video screen. Both skip buttons open the main screen, and the
 * register button opens the login/register screen with one extra. Every handled button finishes
 * the guide activity after starting the next screen, so back does not return to the video.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.common.util.IntentUtils;

class GuidVideoClickListener implements View.OnClickListener {
    final GuidVideoActivity activity;

    GuidVideoClickListener(GuidVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the VdsAgent instrumentation before any routing.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.guid_video_jump_main:
                IntentUtils.startActivity(activity, MainActivity.class);
                activity.finish();
                break;

            case R.id.guid_video_register_jump_main:
                IntentUtils.startActivity(activity, MainActivity.class);
                activity.finish();
                break;
            case R.id.btn_REGISTER:
                // Keys and values are parallel arrays, so the single key Register_Way pairs with
                // the value GuidVideoActivity.
                String[] registKeys = new String[]{"Register_Way"};
                String[] registVals = new String[]{"GuidVideoActivity"};
                IntentUtils.startActivity(activity, LoginRegistActivity.class, registKeys, registVals);
                activity.finish();
                break;
            // Any other view id is ignored.
            default:
                break;
        }
    }
}
