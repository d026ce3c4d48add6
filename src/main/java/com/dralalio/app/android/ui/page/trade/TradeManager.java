/*
 * Wraps the trade SDK. init turns off the SDK's debug logging and starts asynchronous
 * initialization. create builds an instance that holds the page display parameters and the
 * taokeParams. showTaobaoGoodsDetail opens a goods detail page with those parameters and reports
 * results to a new TradeCallback. destroySdk calls a static SDK method, so it does not act on this
 * instance alone.
 */
package com.dralalio.app.android.ui.page.trade;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.AlibcTradeBiz;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.AlibcTradeCommon;
import com.dralalio.app.android.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 电商交易页面管理类
 */
public class TradeManager {

    private AlibcShowParams showParams;
    private AlibcTaokeParams taokeParams;

    /**
     * Private, so instances come only from create, which fills in both parameter sets.
     */
    private TradeManager() {
    }

    /**
     * 交易管理实例对象创建
     */
    public static TradeManager create() {
        TradeManager tradeManager = new TradeManager();
        // Every page opened through this instance shares this single display setting:
        // OpenType.Auto with false.
        tradeManager.showParams = new AlibcShowParams(OpenType.Auto, false);
        tradeManager.taokeParams = new AlibcTaokeParams();
        tradeManager.taokeParams.adzoneid = "YOUR_ADZONE_ID";
        tradeManager.taokeParams.pid = "YOUR_TAOKE_PID";
        tradeManager.taokeParams.extraParams = new HashMap<>();
        tradeManager.taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APP_KEY");
        return tradeManager;
    }

    /**
     * 初始化调用sdk , 调用AlibcTradeSDK.asyncInit 异步初始化sdk
     */
    public static void init(Application application) {
        AlibcTradeCommon.turnOffDebug();
        AlibcTradeBiz.turnOffDebug();
        //初始化sdk
        AlibcTradeSDK.asyncInit(application, new TradeInitCallback());
    }

    /**
     * 通过taokeParams 淘宝呼出商品详情页方法接口
     *
     * @param activity   传入页面实例对象
     * @param goodsId    需要呼出的商品详情的商品ID
     * @param imageId    相关图片id
     * @param dynamicsId 动态Id
     */
    public void showTaobaoGoodsDetail(Activity activity, String goodsId, String imageId, int dynamicsId, Map<String, String> exParams) {
        // An empty or null goods id logs an error and opens nothing.
        if (TextUtils.isEmpty(goodsId)) {
            LogUtil.error("AliTransactionManager showTaoBaoGoodsDetail", new Throwable("context and goodsId can not be null."));
            return;
        }
        AlibcTrade.show(activity, new AlibcDetailPage(goodsId), showParams,
                taokeParams, exParams, new TradeCallback(goodsId, imageId, dynamicsId));
    }

    /**
     * 摧毁对象回收资源
     */
    public void destroySdk() {
        AlibcTradeSDK.destory();
    }

    @Override
    protected void finalize() throws Throwable {
        // When the garbage collector finalizes this object the SDK is destroyed too, so discarding
        // any instance can end the SDK for other callers.
        destroySdk();
        super.finalize();
    }

}
