// Stand-in for the Alibaba Baichuan (Taobao trade) SDK class com.alibaba.baichuan.android.trade.AlibcTrade.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/** Opens Taobao pages; with no Taobao service every request fails through the callback. */
public class AlibcTrade {
    /** Error code reported when the Taobao service is not there. */
    public static final int ERROR_UNAVAILABLE = -1;

    public static int show(Activity activity, AlibcDetailPage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> exParams, AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_UNAVAILABLE, "Taobao trade service unavailable");
        }
        return ERROR_UNAVAILABLE;
    }
}
