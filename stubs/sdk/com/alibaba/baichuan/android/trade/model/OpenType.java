// Stand-in for the Alibaba Baichuan SDK enum com.alibaba.baichuan.android.trade.model.OpenType.
package com.alibaba.baichuan.android.trade.model;

/** How a trade page opens. */
public enum OpenType {
    Auto, Native, H5
}
