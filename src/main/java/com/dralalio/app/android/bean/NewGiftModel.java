/*
 * Floating-ball settings for the new-user gift, parsed from JSON.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class NewGiftModel {

    public int status;//	客户身份状态；
    public CYZSImage image;//	新人礼悬浮球图标；
    public CYZSImage beginnerCouponIcon;// 新手券悬浮球icon
    public boolean isShowBeginnerCouponIcon;//	是否显示新手专享icon；
    public String content;//	新人说明或者文案；
    public int location;//	新人礼悬浮球位置；
    public String link;//	点击跳转链接；

    /**
     * Never returns null. A null input gives an object with default fields and both images null. A
     * non-null input always gets non-null images, with an empty CYZSImage used when the key is
     * missing or CYZSImage parsing gives null.
     */
    public static NewGiftModel parseObjectFromJson(JSONObject obj) {
        NewGiftModel result = new NewGiftModel();
        if (obj != null) {
            result.status = obj.optInt("status");
            result.location = obj.optInt("location");
            result.content = obj.optString("content");
            result.link = obj.optString("link");
            result.isShowBeginnerCouponIcon = obj.optBoolean("isShowBeginnerCouponIcon");
            result.beginnerCouponIcon = CYZSImage.parseObjectFromJSON(obj.optJSONObject("beginnerCouponIcon"));
            result.image = CYZSImage.parseObjectFromJSON(obj.optJSONObject("image"));

            if (result.beginnerCouponIcon == null) {
                result.beginnerCouponIcon = new CYZSImage();
            }

            if (result.image == null) {
                result.image = new CYZSImage();
            }
        }
        return result;
    }

}
