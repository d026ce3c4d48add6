// Stand-in for the Alibaba Baichuan SDK class com.alibaba.baichuan.android.trade.model.AlibcShowParams.
package com.alibaba.baichuan.android.trade.model;

/** Display options of a trade page. */
public class AlibcShowParams {
    private final OpenType openType;
    private final boolean needClose;

    public AlibcShowParams(OpenType openType, boolean needClose) {
        this.openType = openType;
        this.needClose = needClose;
    }

    public OpenType getOpenType() {
        return openType;
    }
}
