/*
 * Carries a pair of countdown values, start and end, fixed at construction; nothing here computes
 * or updates them.
 */
package com.dralalio.app.android.bean;

/**
 * 距离秒杀时间显示类
 */
public class TimeLeftModel extends CYZSModel {


    /** 秒杀开始倒计时 */
    public long startTimeLeft;
    /** 秒杀结束倒计时 */
    public long endTimeLeft;

    public TimeLeftModel(long startTimeLeft, long endTimeLeft) {
        this.startTimeLeft = startTimeLeft;
        this.endTimeLeft = endTimeLeft;
    }
}
