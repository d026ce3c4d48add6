// Stand-in for the Alibaba Baichuan SDK class com.alibaba.baichuan.trade.biz.context.AlibcTradeResult.
package com.alibaba.baichuan.trade.biz.context;

/** A successful trade: cart add or payment. */
public class AlibcTradeResult {
    public AlibcResultType resultType;
    public AlibcPayResult payResult;
}
