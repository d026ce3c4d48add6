// Stand-in for the Alibaba Baichuan SDK class com.alibaba.baichuan.trade.common.AlibcTradeCommon.
package com.alibaba.baichuan.trade.common;

/** Common SDK switches. */
public class AlibcTradeCommon {
    public static void turnOffDebug() {
    }
}
