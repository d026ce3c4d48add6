// Stand-in for the Alibaba Baichuan SDK class com.alibaba.baichuan.trade.biz.AlibcTradeBiz.
package com.alibaba.baichuan.trade.biz;

/** Trade business layer switches. */
public class AlibcTradeBiz {
    public static void turnOffDebug() {
    }
}
