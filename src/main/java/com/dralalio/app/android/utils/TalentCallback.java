/*
 * Stores the server's talent list in TalentDb, then marks the local copy as current.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.TalentDb;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class TalentCallback extends JsonResponseHandler {
    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                // A missing "data" object throws JSONException, caught below. Nothing is saved and
                // the local time stays old, so a later setTalentUpdateTime call requests again.
                JSONObject data = response.getJSONObject("data");
                List<CYZSTalent> talents = CYZSTalent.parseToList(data.optJSONObject("talentInfoList"));

                // save talents to db
                TalentDb.saveTalents(talents);

                // This is set only after saving, so the local time matches the stored server time
                // and needsReload depends only on the cache.
                TalentUtils.setLocalUpdateTime(TalentUtils.getTalentUpdateTime());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String content) {
        // A failure is only logged and is not retried.
        LogUtil.debug("TalentUtils getDataFromServer error:" + e + ",reqCode:" + content);
    }
}
