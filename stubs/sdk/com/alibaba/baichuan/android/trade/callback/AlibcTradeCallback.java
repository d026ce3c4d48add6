// Stand-in for the Alibaba Baichuan SDK interface com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback.
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

/** Result of a Taobao trade page. */
public interface AlibcTradeCallback {
    void onTradeSuccess(AlibcTradeResult result);

    void onFailure(int code, String msg);
}
