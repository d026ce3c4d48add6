/*
 * Handles the result of the trade SDK's asynchronous initialization started by TradeManager.init.
 * On success it sets the SDK's payment-channel, sync and H5 options; on failure it only logs the
 * code and message.
 */
package com.dralalio.app.android.ui.page.trade;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.dralalio.app.android.utils.LogUtil;

final class TradeInitCallback implements AlibcTradeInitCallback
{
    @Override
    public void onSuccess()
    {
        //设置使用支付宝渠道支付
        AlibcTradeSDK.setShouldUseAlipay(true);
        AlibcTradeSDK.setSyncForTaoke(true);
        //不强制使用h5
        AlibcTradeSDK.setForceH5(false);
    }

    @Override
    public void onFailure(int code, String msg)
    {
        LogUtil.error("msg", new Throwable("初始化失败,错误码=" + code + " / 错误消息=" + msg));
    }

}
