// Stand-in for the Alibaba Baichuan SDK class holding a payment's order ids (AlibcTradeResult.payResult).
package com.alibaba.baichuan.trade.biz.context;

import java.util.ArrayList;
import java.util.List;

/** Orders of a trade payment. */
public class AlibcPayResult {
    public List<String> paySuccessOrders = new ArrayList<>();
    public List<String> payFailedOrders = new ArrayList<>();
}
