/*
 * Parses shipping-status entries, each made of a creation time and a description.
 * parseListFromJSON treats its argument as an object whose values are status objects, parses each
 * one through parseObjectFromJSON and skips values that are not objects. A null argument gives
 * null.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSOrder$ShippingStatus {

    public int createTime;                  //时间
    public String description;

    public static List<CYZSOrder$ShippingStatus> parseListFromJSON (JSONObject json) {
        List<CYZSOrder$ShippingStatus> statuses;
        if (null == json) {
            statuses = null;
        } else {
            statuses = new ArrayList<CYZSOrder$ShippingStatus>();
            for (String key : CollectionUtils.toList(json.keys())) {
                CYZSOrder$ShippingStatus status = CYZSOrder$ShippingStatus.parseObjectFromJSON(json.optJSONObject(key));
                if (null != status) {
                    statuses.add(status);
                }
            }
        }
        return statuses;
    }

    public static CYZSOrder$ShippingStatus parseObjectFromJSON(JSONObject json) {
        CYZSOrder$ShippingStatus status;
        if (null == json) {
            status = null;
        } else {
            status = new CYZSOrder$ShippingStatus();
            // The time is kept as an int; optInt gives 0 when the key is missing or not numeric.
            status.createTime = json.optInt("createTime");
            status.description = json.optString("description");
        }
        return status;
    }

}
