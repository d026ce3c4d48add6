/*
 * Decides whether Huawei push is used and drives it. It is usable only when the stored
 * useHuaweiPush setting is 1 (1 when unset) and the device reports as Huawei. applyConfig stores
 * the server value and then requests a token, which arrives in the receiver's onToken. resetTags
 * replaces all existing tags with a single uid tag.
 */
package com.dralalio.app.android.service.huaweiPush;

import com.huawei.android.pushagent.api.PushException;
import com.huawei.android.pushagent.api.PushManager;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.DeviceUtils;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HuaweiPushHelper {

    public static boolean requestTokenIfUsable() {
        if(isHuaweiPushUsable()) {
            PushManager.requestToken(AppContext.baseContext);
            return true;
        }
        return false;
    }

    public static boolean applyConfig(JSONObject jsonObject) {
        // A config without the key stores 0, which turns Huawei push off until a later config sets
        // 1.
        int useHuaweiPush = jsonObject.optInt("useHuaweiPush", 0);
        AppSettings.getInstance().putInt("useHuaweiPush", useHuaweiPush);
        return requestTokenIfUsable();
    }

    public static boolean isHuaweiPushUsable() {
        return AppSettings.getInstance().getIntWithDefault("useHuaweiPush", 1) == 1
                && isHuaweiSupported();
    }

    public static void resetTags() {
        try {
            Map<String, String> tags = PushManager.getTags(AppContext.baseContext);
            // Deleting and setting sit in separate try blocks, so a failure while deleting old
            // tags still lets the uid tag be set.
            if (tags != null && !tags.isEmpty()) {
                List<String> tagKeys = new ArrayList<String>(tags.keySet());
                PushManager.deleteTags(AppContext.baseContext, tagKeys);
                LogUtil.debug("after invoke delete tags");
            }
        } catch (PushException e1) {
            e1.printStackTrace();
        }

        try {
            Map<String, String> tagMap = new HashMap<String, String>();
            tagMap.put("uid", AppContext.userId);
            PushManager.setTags(AppContext.baseContext, tagMap);
            LogUtil.debug("after invoke set tags");
        } catch (PushException e2) {
            e2.printStackTrace();
        }

    }

    private static boolean isHuaweiSupported(){
        return DeviceUtils.isHuaweiDevice();
    }

}
