// Stand-in for the Alibaba Baichuan SDK enum com.alibaba.baichuan.trade.biz.context.AlibcResultType.
package com.alibaba.baichuan.trade.biz.context;

/** Kind of a successful trade result. */
public enum AlibcResultType {
    TYPECART, TYPEPAY
}
