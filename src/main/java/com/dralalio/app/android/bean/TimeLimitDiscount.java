/*
 * Parses a timed discount from JSON and turns its relative countdowns into absolute epoch-second
 * targets by adding them to the current clock.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

/**
 * 单品秒杀成员变量
 */
public class TimeLimitDiscount extends CYZSModel{

    /** 秒杀开始倒计时 */
    public long   startTimeLeft;
    /** 秒杀结束倒计时 */
    public long   endTimeLeft;
    /** 秒杀开始时间（秒） */
    public long   targetStartTime;
    /** 秒杀结束时间（秒） */
    public long   targetEndTime;
    /** 原价（秒杀前） */
    public double price;
    /** 秒杀价（秒杀后） */
    public double presentPrice;
    /** 秒杀折扣 */
    public double discount;
    /** 秒杀类型 */
    public int    type;
    /** SKU头部显示文案 */
    public String userTag;

    /**
     * 数据解析
     *
     */
    public static TimeLimitDiscount parseJsonToObj(JSONObject jsonTLMObj) {
        TimeLimitDiscount timeLimitDiscount;
        if (jsonTLMObj == null) {
            return null;
        }
        timeLimitDiscount = new TimeLimitDiscount();
        timeLimitDiscount.startTimeLeft = jsonTLMObj.optLong("startTimeLeft");
        timeLimitDiscount.endTimeLeft = jsonTLMObj.optLong("endTimeLeft");
        // Epoch seconds plus the countdown in seconds. At 5,000,000 ms the clock gives 5000, so a
        // startTimeLeft of 120 yields 5120.
        timeLimitDiscount.targetStartTime = System.currentTimeMillis() /1000 + timeLimitDiscount.startTimeLeft;
        timeLimitDiscount.targetEndTime = System.currentTimeMillis() /1000 + timeLimitDiscount.endTimeLeft;
        timeLimitDiscount.price = jsonTLMObj.optDouble("price", 0);
        timeLimitDiscount.presentPrice = jsonTLMObj.optDouble("presentPrice", 0);
        // Read as a double, so a fractional discount such as 8.5 is kept.
        timeLimitDiscount.discount = jsonTLMObj.optDouble("discount", 0);
        timeLimitDiscount.type = jsonTLMObj.optInt("type");
        timeLimitDiscount.userTag = jsonTLMObj.optString("userTag");

        return timeLimitDiscount;
    }

    @Override
    public boolean dataCanUse () {
        if(price > 0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Recomputes both targets from the stored countdowns against the clock now. The countdowns are
     * never reduced, so a later call moves the targets later.
     */
    public void convert() {
        targetStartTime = System.currentTimeMillis() /1000 + startTimeLeft;
        targetEndTime = System.currentTimeMillis() /1000 + endTimeLeft;
    }
}
