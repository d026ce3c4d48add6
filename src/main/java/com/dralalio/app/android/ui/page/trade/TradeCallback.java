/*
 * Receives trade SDK results for a goods detail page opened by TradeManager. A cart result is only
 * logged. A payment result logs the paid order ids and, when a goods id was given, tracks a
 * relatedgoods_pay_success analytics event with the goods, image and dynamics ids. Failures are
 * logged with the SDK's code and message.
 */
package com.dralalio.app.android.ui.page.trade;

import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;

/**
 * 自定义的回调 加购,支付等 成功失败信息回调
 */
public class TradeCallback implements AlibcTradeCallback
{
    private String goodsId;
    private String imageId;
    private int dynamicsId = 0;

    public TradeCallback(String goodsId, String imageId, int dynamicsId)
    {
        this.goodsId = goodsId;
        this.imageId = imageId;
        this.dynamicsId = dynamicsId;
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult result)
    {
        if (result.resultType.equals(AlibcResultType.TYPECART))
        {
            LogUtil.debug("加购成功");
        } else if (result.resultType.equals(AlibcResultType.TYPEPAY))
        {
            LogUtil.debug("支付成功,成功订单号为" + result.payResult.paySuccessOrders);
            // An empty or null goods id skips the event, leaving only the log line.
            if(!TextUtils.isEmpty(goodsId)) {
                // 统计关联商品支付成功
                EventParams eventParams = EventParams.create();
                eventParams.put("goods_id", goodsId)
                        .put("image_id", imageId)
                        .put("dynamics_id", dynamicsId);
                Analytics.getInstance().trackEvent("relatedgoods_pay_success", eventParams);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg)
    {
        LogUtil.error("msg", new Throwable("电商SDK出错,错误码=" + code + " / 错误消息=" + msg));
    }

}
