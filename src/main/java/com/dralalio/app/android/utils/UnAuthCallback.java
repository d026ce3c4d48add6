/*
 * Handles the reply to an unbind request. A failure finishes the activity, hides loading and shows
 * an error toast. A success replaces the cached user's oauthInfo with the entries parsed from the
 * reply. It then finishes the activity on the UI thread through UnAuthFinishRunnable and shows the
 * success toast only if parsing worked.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.UserPlatFormInfo;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class UnAuthCallback extends JsonResponseHandler
{

    final BaseActivity activity;

    UnAuthCallback(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        activity.finish();
        activity.hideLoading();
        ImageLoadUtils.showResToast(2131232010);
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        boolean parsed = true;
        if(jsonobject != null)
        {
            try
            {
                JSONObject data = jsonobject.getJSONObject("data");
                // Without an "oauthInfo" key, the stored entries stay as they are and the success
                // toast still shows.
                if(data.has("oauthInfo"))
                {
                    JSONObject oauthInfo = data.getJSONObject("oauthInfo");
                    Iterator iterator = oauthInfo.keys();
                    // Clearing first makes the map mirror the reply, so a platform missing from
                    // the reply is dropped; with no logged-in user, nothing is stored at all.
                    if(AppContext.user != null)
                        AppContext.user.oauthInfo.clear();
                    while(AppContext.user != null && iterator.hasNext())
                    {
                        String s = iterator.next().toString();
                        // Each key is parsed as an integer, so the reply key "3" becomes map key
                        // 3.
                        AppContext.user.oauthInfo.put(Integer.parseInt(s), UserPlatFormInfo.parseToObject(oauthInfo.getJSONObject(s)));
                    }
                }
            }
            catch(JSONException jsonexception)
            {
                // A JSON error after the clear leaves oauthInfo holding only the entries stored
                // before it; the activity is still finished below, and only the error toast shows.
                parsed = false;
                ImageLoadUtils.showResToast(2131232010);
                LogUtil.error("AuthUtils doUnAuth handleAPISuccess e", jsonexception);
            }
        }
        // Also runs for a null reply, which counts as parsed and so gets the success toast.
        activity.runOnUiThread(new UnAuthFinishRunnable(this));
        if(parsed)
            ImageLoadUtils.showResToast(2131232012);
    }
}
