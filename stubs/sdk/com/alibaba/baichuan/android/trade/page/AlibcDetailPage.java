// Stand-in for the Alibaba Baichuan SDK class com.alibaba.baichuan.android.trade.page.AlibcDetailPage.
package com.alibaba.baichuan.android.trade.page;

/** A Taobao goods detail page, named by item id. */
public class AlibcDetailPage {
    public final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }
}
