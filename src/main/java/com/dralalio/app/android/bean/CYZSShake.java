/*
 * Holds the outcome of a prize draw and fills it from server JSON in two separate steps.
 * parseShakeCountJsonToObject fills the daily remaining count, the share flag, the latest winner
 * and the accumulated award texts. parseShakeJsonToObject fills the prize level and coupon of one
 * draw. Both take an existing instance and write into it, so one object can be passed to both.
 * Both also set shakeLink from the "shareLink" key, so the later call's value wins. AwardUser and
 * Coupon are flat value holders whose parsers return null for a null object.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.LinkedList;

import org.json.JSONObject;

public class CYZSShake {

    public static final int SHAKE_COUPON_LEVEL_DEFAULT = -1;      //没有抽到优惠券
    public static final int SHAKE_COUPON_LEVEL_ONE = 1;     //1级优惠券
    public static final int SHAKE_COUPON_LEVEL_TWO = 2;     //2级优惠券
    public static final int SHAKE_COUPON_LEVEL_THREE = 3;       //3级优惠券
    public static final int SHAKE_COUPON_LEVEL_FOUR = 4;    //4级优惠券
    public static final int SHAKE_COUPON_LEVEL_FIVE = 5;    //5级优惠券
    public static final int SHAKE_COUPON_LEVEL_ZERO = 0;    //其他摇一摇奖品

    /**
     * 0,没中奖,1,一级,2,二级,3,三级,4,四级,5,五级 -1,错误,通过isShare字段来判断
     */
    public int level = SHAKE_COUPON_LEVEL_DEFAULT;

    /**
     * 优惠券
     */
    public Coupon coupon;

    /**
     * 今天剩余摇一摇次数
     */
    public int count;

    /**
     * 今天是否分享
     */
    public boolean isShared;

    /**
     * 今天最新中奖用户信息
     */
    public AwardUser awardUser;

    /**
     * 返回数据，今日累计中奖信息（显示于首页）
     */
    public LinkedList<String> recentAwardInfos = new LinkedList<String>();

    /**
     * 分享链接
     */
    public String shakeLink;

    /**
     * Creates an instance only when shake is null; otherwise it updates the given one. Missing
     * numeric or boolean keys become 0 or false. A missing "awardUser" object sets awardUser to
     * null, replacing any earlier value.
     */
    public static CYZSShake parseShakeCountJsonToObject(JSONObject object, CYZSShake shake) {
        if (shake == null) {
            shake = new CYZSShake();
        }
        shake.count = object.optInt("count");
        shake.isShared = object.optBoolean("isShared");

        shake.awardUser = AwardUser.parseToObject(object.optJSONObject("awardUser"));

        JSONObject recentAwardInfo = object.optJSONObject("recentAwardInfo");
        if (recentAwardInfo != null) {
            // Award texts are appended in the order keys() yields them, and this list is never
            // cleared here, so parsing twice into one instance keeps the first call's entries as
            // well.
            for (String key : CollectionUtils.toList(recentAwardInfo.keys())) {
                shake.recentAwardInfos.add(recentAwardInfo.optString(key));
            }
        }

        shake.shakeLink = object.optString("shareLink");
        return shake;
    }

    public static CYZSShake parseShakeJsonToObject(JSONObject object, CYZSShake shake) {
        if (shake == null) {
            shake = new CYZSShake();
        }

        // The -1 fallback equals SHAKE_COUPON_LEVEL_DEFAULT: a response without a numeric "level"
        // gives -1, whereas "level": 0 marks a non-coupon prize.
        shake.level = object.optInt("level", -1);
        // Coupon.parseToObject returns null when there is no "coupon" object, so a draw without a
        // coupon clears any coupon left on a reused instance.
        shake.coupon = Coupon.parseToObject(object.optJSONObject("coupon"));

        shake.shakeLink = object.optString("shareLink");
        return shake;
    }

    public static class AwardUser {
        public String userId;
        public String username;
        public String avatar;
        public int userType;
        public int brandAuth;

        public static AwardUser parseToObject(JSONObject object) {
            if (object == null) {
                return null;
            }

            AwardUser awardUser = new AwardUser();
            awardUser.userId = object.optString("userId");
            awardUser.username = object.optString("username");
            awardUser.avatar = object.optString("avatar");
            awardUser.userType = object.optInt("userType");
            awardUser.brandAuth = object.optInt("brandAuth");
            return awardUser;
        }
    }

    public static class Coupon {
        /**
         * 优惠券类型
         */
        public int type;
        /**
         * 满足金额
         */
        public int reachPrice;
        /**
         * 减免金额
         */
        public int price;
        /**
         * 优惠券面额
         */
        public int favorablePrice;
        /**
         * 有效期-开始
         */
        public int startTime;
        /**
         * 有效期-结束
         */
        public int endTime;


        public static Coupon parseToObject(JSONObject object) {
            if (object == null) {
                return null;
            }

            Coupon coupon = new Coupon();
            coupon.type = object.optInt("type");
            coupon.price = object.optInt("price");
            coupon.reachPrice = object.optInt("reachPrice");
            coupon.favorablePrice = object.optInt("price");
            coupon.startTime = object.optInt("startTime");
            coupon.endTime = object.optInt("endTime");

            return coupon;
        }
    }

}
