/*
 * Describes one photo review entry: its position, image URL and whether it passed. parseToList
 * walks a JSON object whose keys are the positions. It copies each key into its value as orderNum,
 * parses that value with parseToObject, and keeps one entry per orderNum, since equals compares
 * only that field.
 */
package com.dralalio.app.android.bean;

import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TalentStatus {

    public int orderNum;//排数
    public String image;//图片URL
    public boolean isQualified;//是否合格

    //返回照片审核信息
    public static TalentStatus parseToObject(JSONObject object){
        TalentStatus status = null;
        if(object == null){
            return null;
        }

        status = new TalentStatus();

        // Missing keys give 0, an empty string and false.
        status.orderNum = object.optInt("orderNum",0);
        status.image = object.optString("image","");
        status.isQualified = object.optBoolean("isQualified",false);

        return status;
    }

    public static List<TalentStatus> parseToList(JSONObject object){
        List<TalentStatus> statusList = null;

        // A list is always returned, empty when object is null.
        statusList = new ArrayList<TalentStatus>();

        if(object!=null){
            Iterator<String> keys = object.keys();
            while(keys.hasNext()){
                String key = keys.next();
                JSONObject obj = object.optJSONObject(key);
                try {
                    // The key is stored as a string; optInt in parseToObject converts it, so key
                    // "2" yields orderNum 2.
                    obj.put("orderNum",key);
                } catch (JSONException e) {
                    LogUtil.error("put orderNum error",e);
                }
                TalentStatus status = parseToObject(obj);
                if(status != null){
                    // contains uses equals, so a later entry with an orderNum already seen is
                    // skipped and the first one is kept.
                    if (!statusList.contains(status)) {
                        statusList.add(status);
                    }
                }
            }
        }

        return statusList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TalentStatus && orderNum ==((TalentStatus)obj).orderNum)
            return true;
        else
            return false;
    }

    @Override
    public String toString() {
        return "TalentStatus{" +
                "orderNum=" + orderNum +
                ", image='" + image + '\'' +
                ", isQualified=" + isQualified +
                '}';
    }
}
